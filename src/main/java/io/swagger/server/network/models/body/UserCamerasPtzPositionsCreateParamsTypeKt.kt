/*
 * Copies the optional name from the network body into a fresh model params object, so a null name
 * stays null.
 */
@file:JvmName("UserCamerasPtzPositionsCreateParamsTypeKt")

package io.swagger.server.network.models.body

import io.swagger.server.model.UserCamerasPtzPositionsCreateParams

fun UserCamerasPtzPositionsCreateParamsType.toUserCamerasPtzPositionsCreateParams(): UserCamerasPtzPositionsCreateParams {
    return UserCamerasPtzPositionsCreateParams().apply {
        this.name = this@toUserCamerasPtzPositionsCreateParams.name
    }
}
