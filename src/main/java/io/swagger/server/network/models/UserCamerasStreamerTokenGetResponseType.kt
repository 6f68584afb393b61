/*
 * Converts a UserCamerasStreamerTokenGetResponse into a Serializable data class by copying its
 * three nullable string fields one to one.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasStreamerTokenGetResponse
import java.io.Serializable

data class UserCamerasStreamerTokenGetResponseType(
    val status: String? = null,
    val streamerToken: String? = null,
    val utoken: String? = null
) : Serializable

fun UserCamerasStreamerTokenGetResponse.toUserCamerasStreamerTokenGetResponseType() = UserCamerasStreamerTokenGetResponseType(
    status = this.status,
    streamerToken = this.streamerToken,
    utoken = this.utoken
)
