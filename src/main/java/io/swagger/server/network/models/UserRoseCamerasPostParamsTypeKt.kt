/*
 * Two mapTo overloads convert between UserRoseCamerasPostParamsType and UserRoseCamerasPostParams,
 * copying name, url, cameraGroupUid and utcOffset unchanged.
 */
@file:JvmName("UserRoseCamerasPostParamsTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.UserRoseCamerasPostParams

/**
 * Converter to UserRoseCamerasPostParams
 */
fun UserRoseCamerasPostParamsType.mapTo(): UserRoseCamerasPostParams {
    // The receiver type picks the direction: called on the Type class, this yields the model
    // class.
    return UserRoseCamerasPostParams(
        name = name,
        url = url,
        cameraGroupUid = cameraGroupUid,
        utcOffset = utcOffset
    )
}

/**
 * Converter from UserRoseCamerasPostParams
 */
fun UserRoseCamerasPostParams.mapTo(): UserRoseCamerasPostParamsType {
    // This is the reverse direction, so a round trip through both overloads gives back equal field
    // values.
    return UserRoseCamerasPostParamsType(
        name = name,
        url = url,
        cameraGroupUid = cameraGroupUid,
        utcOffset = utcOffset
    )
}
