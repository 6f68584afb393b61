/*
 * Network-layer body holding optional sound trigger settings, null by default.
 */
package io.swagger.server.network.models.body

import io.swagger.server.network.models.SoundTriggerSettingsType

data class PutUserCamerasSoundTriggerBodyType(
    var settings: SoundTriggerSettingsType? = null
)
