/*
 * Serializable holder for a named, titled preset of motion trigger settings, with every field
 * optional.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class MotionTriggerSettingsPresetType(

    val name: String? = null,

    val title: String? = null,

    val motionTriggerSettings: MotionTriggerSettingsType? = null
) : Serializable
