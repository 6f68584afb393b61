package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasPushToTalkPostResponse

/**
 * Copies url and uid field for field, with no conversion or null handling.
 */
fun UserCamerasPushToTalkPostResponse.toUserCamerasPushToTalkPostType() = UserCamerasPushToTalkPostType(
    url = this.url,
    uid = this.uid
)
