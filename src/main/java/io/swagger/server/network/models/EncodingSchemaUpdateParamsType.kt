/*
 * Carries the three updatable video settings as a serializable object filled from the model's
 * EncodingSchemaUpdateParams.
 */
package io.swagger.server.network.models

import io.swagger.server.model.EncodingSchemaUpdateParams
import java.io.Serializable

data class EncodingSchemaUpdateParamsType(
    val videoBitrate: Int? = null,
    val videoResolution: VideoResolutionType? = null,
    val videoFramerate: VideoFramerateType? = null
): Serializable

/**
 * Bitrate is copied as is; resolution and framerate convert only when non-null, so absent fields
 * stay null in the result.
 */
fun EncodingSchemaUpdateParams.toEncodingSchemaUpdateParamsType(): EncodingSchemaUpdateParamsType {
    return EncodingSchemaUpdateParamsType(
        videoBitrate = videoBitrate,
        videoResolution = videoResolution?.toVideoResolutionType(),
        videoFramerate = videoFramerate?.toVideoFramerateType()
    )
}
