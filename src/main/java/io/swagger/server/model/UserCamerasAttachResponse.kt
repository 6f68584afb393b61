/*
 * Attach response whose JSON key camera maps to responseCameraUid, defaulting to null.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

data class UserCamerasAttachResponse (

  @SerializedName("camera") val responseCameraUid: UserCamerasAttachResponseCamera? = null
)
