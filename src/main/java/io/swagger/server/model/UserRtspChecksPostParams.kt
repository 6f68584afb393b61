/*
 * Gson-bound request body whose single nullable field is the RTSP url.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

data class UserRtspChecksPostParams (
    @SerializedName("url")
    val url: String? = null
)
