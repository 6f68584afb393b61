package io.swagger.server.network.models

import java.io.Serializable

/**
 * Both fields default to null, so an instance can be built with neither value.
 */
data class UserCamerasPushToTalkPostType(
    val url: String? = null,
    val uid: String? = null
) : Serializable
