/*
 * Record of an RTSP URL check whose six fields all default to null. The property createAt reads
 * the created_at key, and result, typed Any, accepts any JSON shape.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

data class RtspCheck (

    @SerializedName("id")
    val id: kotlin.Int? = null,

    @SerializedName("url")
    val url: kotlin.String? = null,

    @SerializedName("status")
    val status: kotlin.String? = null,

    @SerializedName("comment")
    val comment: kotlin.String? = null,

    @SerializedName("result")
    val result: kotlin.Any? = null,

    @SerializedName("created_at")
    val createAt: kotlin.String? = null

)
