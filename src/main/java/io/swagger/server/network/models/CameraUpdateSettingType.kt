/*
 * Serializable value object for a camera's update settings; every field is nullable, so missing
 * values stay null.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class CameraUpdateSettingType(

    val vendor: String?,

    val autoUpdate: Boolean?,

    val cameraUid: String?,

    val updateAvailable: Boolean?,

    val updateAt: String?,

    val forceUpdateAt: String?

) : Serializable
