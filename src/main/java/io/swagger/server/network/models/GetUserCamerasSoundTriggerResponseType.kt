/*
 * Holds a sound trigger response as a Java-serializable value.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class GetUserCamerasSoundTriggerResponseType(

    val status: String? = null,

    val settings: SoundTriggerSettingsType? = null
) : Serializable
