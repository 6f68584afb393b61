/*
 * Maps camera-attach parameters both ways between the app type and the generated model.
 */
@file:JvmName("UserCamerasAttachParamsTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasAttachParams

/**
 * Arguments are positional, so they must follow the model constructor's parameter order.
 */
fun UserCamerasAttachParamsType.mapTo() = UserCamerasAttachParams(
    serialNumber,
    macAddress,
    regHash,
    offset,
    cameraGroupId
)

fun UserCamerasAttachParams.mapTo() = UserCamerasAttachParamsType(
    serialNumber = serialNumber,
    macAddress = macAddress,
    regHash = regHash,
    offset = offset,
    cameraGroupId = cameraGroupId
)
