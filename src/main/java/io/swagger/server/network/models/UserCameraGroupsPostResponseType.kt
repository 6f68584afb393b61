/*
 * Serializable response to a camera-group post, with an optional status and group.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserCameraGroupsPostResponseType(
    val status: String? = null,
    val cameraGroup: CameraGroupType? = null
) : Serializable
