/*
 * Maps an EncodingCapsVideoCodec model to EncodingCapsVideoCodecType, passing codec and the three
 * lists as is and converting both ranges.
 */
@file:JvmName("EncodingCapsVideoCodecTypeKt")

package io.swagger.server.network.models

fun io.swagger.server.model.EncodingCapsVideoCodec.toEncodingCapsVideoCodecType () : EncodingCapsVideoCodecType{
    // Null ranges stay null, so no conversion runs for them.
    val data = EncodingCapsVideoCodecType(
        codec = this.codec,
        profiles = this.profiles,
        resolutions = this.resolutions,
        bitrateModes = this.bitrateModes,
        bitrate = this.bitrate?.toEncodingCapsVideoCodecRangeType(),
        gopSize = this.gopSize?.toEncodingCapsVideoCodecRangeType()
    )
    return data
}
