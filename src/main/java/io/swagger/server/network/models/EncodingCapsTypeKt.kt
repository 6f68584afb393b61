/*
 * Builds EncodingCapsType by converting each resolution and codec entry of EncodingCaps.
 */
@file:JvmName("EncodingCapsTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.EncodingCaps

fun EncodingCaps.toEncodingCapsType(): EncodingCapsType {
    // A null source list becomes an empty list, so neither result field is null.
    return EncodingCapsType(
        resolutions = this.resolutions?.map { it.toEncodingCapsResolutionType() } ?: emptyList(),
        videoCodecs = this.videoCodecs?.map {it.toEncodingCapsVideoCodecType() } ?: emptyList()
    )
}
