/*
 * Gson-mapped reply to camera creation, holding a status string and the new camera's uid.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

data class UserRoseCamerasPostResponse (
    @SerializedName("status")
    val status: String? = null,

    @SerializedName("camera_uid")
    val cameraUid: String? = null
)
