/*
 * Maps a CameraLocation to a CameraLocationType by copying latitude and longitude strings
 * unchanged, without parsing or validating them.
 */
@file:JvmName("CameraLocationTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.CameraLocation

fun CameraLocation.toCameraLocationType(): CameraLocationType {
    return CameraLocationType(
        lat = this.lat,
        lng = this.lng
    )
}
