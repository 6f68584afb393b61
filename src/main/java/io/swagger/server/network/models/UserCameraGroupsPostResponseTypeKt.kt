/*
 * Converts the generated camera-group post response; a null group stays null instead of being
 * converted.
 */
@file:JvmName("UserCameraGroupsPostResponseTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.UserCameraGroupsPostResponse

fun UserCameraGroupsPostResponse.toUserCameraGroupsPostResponseType() = UserCameraGroupsPostResponseType(
    status = status,
    cameraGroup = cameraGroup?.toCameraGroupType()
)
