/*
 * Holds the url and uid from a push-to-talk post response, plus the conversion into it; both
 * fields may be null.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasPushToTalkPostResponse
import java.io.Serializable

data class UserCamerasPushToTalkPostType(
    val url: String? = null,
    val uid: String? = null
) : Serializable

/**
 * Named arguments copy url and uid straight from the response, with no checks or defaults applied.
 */
fun UserCamerasPushToTalkPostResponse.toUserCamerasPushToTalkPostType() = UserCamerasPushToTalkPostType(
    url = this.url,
    uid = this.uid
)
