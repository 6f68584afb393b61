/*
 * Gson-bound request body for creating a camera; every field is nullable and stays null when its
 * JSON key is absent.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

data class UserRoseCamerasPostParams (
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("camera_group_id")
    val cameraGroupUid: Int? = null,

    @SerializedName("utc_offset")
    val utcOffset: Int? = null
)
