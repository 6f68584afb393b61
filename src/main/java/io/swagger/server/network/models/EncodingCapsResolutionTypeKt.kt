/*
 * Maps one EncodingCaps resolution entry to its network type by converting both nested values.
 */
@file:JvmName("EncodingCapsResolutionTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.EncodingCapsResolution

fun EncodingCapsResolution.toEncodingCapsResolutionType(): EncodingCapsResolutionType {
    // The ?. calls leave a missing resolution or framerate as null instead of converting it.
    return EncodingCapsResolutionType(
        resolution = this.resolution?.toVideoResolutionType(),
        maxFramerate = this.maxFramerate?.toVideoFramerateType()
    )
}
