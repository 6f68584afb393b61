/*
 * Encoding time settings request with a single nullable offset integer, read by Gson.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

data class UserCamerasEncodingTimeSettingsParams (

  @SerializedName("offset") val offset: Int?
)
