/*
 * Nested camera object of the attach response; JSON key uid maps to cameraUid.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

data class UserCamerasAttachResponseCamera(

  @SerializedName("uid") val cameraUid: String?
)
