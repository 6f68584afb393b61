/*
 * Gson-mapped reply carrying a status and the most recent RtspCheck, both nullable.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

data class UserRtspChecksLastGetResponse (
    @SerializedName("status")
    val status: String? = null,

    @SerializedName("check")
    val check: RtspCheck? = null
)
