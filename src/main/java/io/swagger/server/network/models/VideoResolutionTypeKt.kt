/*
 * Converts a VideoResolution into a VideoResolutionType, copying width and height as they are.
 */
@file:JvmName("VideoResolutionTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.VideoResolution

fun VideoResolution.toVideoResolutionType(): VideoResolutionType {
    return VideoResolutionType(
        width = this.width,
        height = this.height
    )
}
