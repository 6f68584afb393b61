/*
 * Converts the PTZ body to model params, copying step and carrying the action across as its
 * string.
 */
@file:JvmName("UserCamerasPtzSimplePutParamsTypeKt")

package io.swagger.server.network.models.body

import io.swagger.server.model.UserCamerasPtzSimplePutParams

fun UserCamerasPtzSimplePutParamsType.toUserCamerasPtzSimplePutParams(): UserCamerasPtzSimplePutParams {
    return UserCamerasPtzSimplePutParams().apply {
        // A null action hands null to fromValue.
        this.ptzAction = UserCamerasPtzSimplePutParams.PtzActionEnum.fromValue(this@toUserCamerasPtzSimplePutParams.ptzAction?.value)
        this.step = this@toUserCamerasPtzSimplePutParams.step
    }
}
