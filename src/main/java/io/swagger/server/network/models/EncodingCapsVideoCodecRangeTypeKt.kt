/*
 * Copies a codec range's min and max unchanged, without checking how the two relate.
 */
@file:JvmName("EncodingCapsVideoCodecRangeTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.EncodingCapsVideoCodecRange

fun EncodingCapsVideoCodecRange.toEncodingCapsVideoCodecRangeType(): EncodingCapsVideoCodecRangeType {
    return EncodingCapsVideoCodecRangeType(
        min = this.min,
        max = this.max
    )
}
