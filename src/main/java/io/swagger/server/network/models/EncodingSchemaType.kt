/*
 * Holds encoding settings as a serializable value object and builds it from the model's
 * EncodingSchema, copying scalar fields directly and converting nested resolution and framerate
 * through their own extension functions.
 */
package io.swagger.server.network.models

import io.swagger.server.model.EncodingSchema
import java.io.Serializable

/**
 * Every field defaults to null, so partial instances are allowed; only videoBitrate,
 * videoResolution and videoFramerate can be reassigned after construction.
 */
data class EncodingSchemaType(
    val audioVolume: Int? = null,
    val audioBitrate: Int? = null,
    var videoBitrate: Int? = null,
    val videoProfile: String? = null,
    val videoQuality: String? = null,
    val videoGopSize: Int? = null,
    var videoResolution: VideoResolutionType? = null,
    val audioSampleRate: Int? = null,
    val videoBitrateMode: String? = null,
    val audioNoiseReduction: Boolean? = null,
    var videoFramerate: VideoFramerateType? = null
) : Serializable

/**
 * Nested values convert only when present, so a null resolution or framerate stays null; the
 * model's isAudioNoiseReduction getter feeds audioNoiseReduction.
 */
fun EncodingSchema.toEncodingSchemaType(): EncodingSchemaType {
    return EncodingSchemaType(
        audioVolume = audioVolume,
        audioBitrate = audioBitrate,
        videoBitrate = videoBitrate,
        videoProfile = videoProfile,
        videoQuality = videoQuality,
        videoGopSize = videoGopSize,
        videoResolution = videoResolution?.toVideoResolutionType(),
        audioSampleRate = audioSampleRate,
        videoBitrateMode = videoBitrateMode,
        audioNoiseReduction = isAudioNoiseReduction,
        videoFramerate = videoFramerate?.toVideoFramerateType()
    )
}
