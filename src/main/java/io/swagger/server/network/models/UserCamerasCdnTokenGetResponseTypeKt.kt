@file:JvmName("UserCamerasCdnTokenGetResponseTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasCdnTokenGetResponse

/**
 * UserCamerasCdnTokenGetResponse extensions
 */

fun UserCamerasCdnTokenGetResponse.toUserCamerasCdnTokenGetResponseType(): UserCamerasCdnTokenGetResponseType =
    UserCamerasCdnTokenGetResponseType(status, cdnToken, utoken)
