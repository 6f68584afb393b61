/*
 * Serializable holder for an optional status and an optional list of camera update settings.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserCamerasUpdateSettingsResponseType(
    val status: StatusEnum? = null,
    val cameraUpdateSettings: List<CameraUpdateSettingType>? = null
) : Serializable
