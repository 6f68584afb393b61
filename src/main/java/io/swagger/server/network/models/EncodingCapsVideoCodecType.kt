package io.swagger.server.network.models

/**
 * Set of video encoding parameter capabilities.
 *
 * @param codec Video codec.
 * @param profiles List of supported profiles.
 * @param resolutions List of supported resolutions.
 * @param bitrateModes List of supported bitrate modes.
 * @param bitrate See [EncodingCapsVideoCodecRangeType]
 * @param gopSize See [EncodingCapsVideoCodecRangeType]
 */
data class EncodingCapsVideoCodecType (val codec: io.swagger.server.model.EncodingCapsVideoCodec.CodecEnum? = null, val profiles: kotlin.collections.List<io.swagger.server.model.EncodingCapsVideoCodec.ProfilesEnum>? = null, val resolutions: kotlin.collections.List<io.swagger.server.model.EncodingCapsResolution>? = null, val bitrateModes: kotlin.collections.List<io.swagger.server.model.EncodingCapsVideoCodec.BitrateModesEnum>? = null, val bitrate: io.swagger.server.network.models.EncodingCapsVideoCodecRangeType? = null, val gopSize: io.swagger.server.network.models.EncodingCapsVideoCodecRangeType? = null) : java.io.Serializable {

}
