package io.swagger.server.model

import com.google.gson.annotations.SerializedName

/**
 * Microphone parameters of a camera.
 * @param `input` Microphone input.
 */
data class UserCamerasMicrophoneModeParams (

    @SerializedName("enabled")
    val enabled: Boolean? = null,

    @SerializedName("mode")
    val mode: String? = null,

    @SerializedName("stream")
    val stream: Int? = null,

    @SerializedName("volume")
    val volume: Int? = null,

    @SerializedName("noise_reduction")
    val noiseReduction: Boolean? = null,

    @SerializedName("input")
    val `input`: Int? = null

)
