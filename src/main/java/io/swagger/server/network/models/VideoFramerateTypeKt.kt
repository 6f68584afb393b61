/*
 * Converts a VideoFramerate into a VideoFramerateType, copying numerator and denominator
 * unchanged.
 */
@file:JvmName("VideoFramerateTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.VideoFramerate

fun VideoFramerate.toVideoFramerateType(): VideoFramerateType {
    return VideoFramerateType(
        numerator = this.numerator,
        denominator = this.denominator
    )
}
