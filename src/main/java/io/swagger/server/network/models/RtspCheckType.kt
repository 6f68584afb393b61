/*
 * Record of one Rtsp check; every field is nullable and result is untyped.
 */
package io.swagger.server.network.models

data class RtspCheckType (
    val id: Int?,
    val url: String?,
    val status: String?,
    val comment: String?,
    val result: Any?,
    val createAt: String?
)
