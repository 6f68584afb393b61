package io.swagger.server.model

import com.google.gson.annotations.SerializedName

/**
 * Device capabilities
 */
data class Caps (
    @SerializedName("wifi") val wifi: kotlin.Boolean? = null,

    @SerializedName("audio_input") val audioInput: kotlin.Boolean? = null,

    @SerializedName("audio_output") val audioOutput: kotlin.Boolean? = null,

    @SerializedName("pir") val pir: kotlin.Boolean? = null,

    @SerializedName("defocus_detection") val defocusDetection: kotlin.Boolean? = null,

    @SerializedName("roi") val roi: kotlin.Boolean? = null,

    @SerializedName("face_detection") val faceDetection: kotlin.Boolean? = null,

    @SerializedName("motion_detection") val motionDetection: kotlin.Boolean? = null,

    @SerializedName("tampering_detection") val tamperingDetection: kotlin.Boolean? = null,

    @SerializedName("line_crossing_detection") val lineCrossingDetection: kotlin.Boolean? = null,

    @SerializedName("sound_detection") val soundDetection: kotlin.Boolean? = null,

    @SerializedName("intrusion_detection") val intrusionDetection: kotlin.Boolean? = null,

    @SerializedName("intellitrace") val intellitrace: kotlin.Boolean? = null,

    @SerializedName("region_entrance_detection") val regionEntranceDetection: kotlin.Boolean? = null,

    @SerializedName("region_region_exititing_detection") val regionRegionExititingDetection: kotlin.Boolean? = null,

    @SerializedName("group_detection") val groupDetection: kotlin.Boolean? = null,

    @SerializedName("rapid_move") val rapidMove: kotlin.Boolean? = null,

    @SerializedName("scene_change_detection") val sceneChangeDetection: kotlin.Boolean? = null,

    @SerializedName("parking_detection") val parkingDetection: kotlin.Boolean? = null,

    @SerializedName("unattended_baggage_detection") val unattendedBaggageDetection: kotlin.Boolean? = null,

    @SerializedName("attended_baggage_detection") val attendedBaggageDetection: kotlin.Boolean? = null,

    @SerializedName("loitering_detection") val loiteringDetection: kotlin.Boolean? = null,

    @SerializedName("image_flip") val imageFlip: kotlin.Boolean? = null,

    @SerializedName("cryptography") val cryptography: kotlin.Boolean? = null,

    @SerializedName("ptt") val ptt: kotlin.Boolean? = null,

    @SerializedName("watermark_per_stream") val watermarkPerStream: kotlin.Boolean? = null,

    @SerializedName("built_in_mic") val builtInMic: kotlin.Boolean? = null,

    @SerializedName("audio_line_input") val audioLineInput: kotlin.Boolean? = null,

    @SerializedName("ptz") val ptz: kotlin.Boolean? = null,

    @SerializedName("license_plate_detection") val licensePlateDetection: kotlin.Boolean? = null,

    @SerializedName("speech_detection") val speechDetection: kotlin.Boolean? = null,

    @SerializedName("num_of_streams") val numOfStreams: kotlin.Int? = null,

    @SerializedName("num_of_alarm_inputs") val numOfAlarmInputs: kotlin.Int? = null,

    @SerializedName("num_of_alarm_outputs") val numOfAlarmOutputs: kotlin.Int? = null,

    @SerializedName("encoding_caps") val encodingCaps: EncodingCaps? = null,

    @SerializedName("ptz_caps") val ptzCaps: PtzCaps? = null,

    @SerializedName("image_caps") val imageCaps: ImageCaps? = null,

    @SerializedName("siren") val siren: kotlin.Boolean? = null,

    @SerializedName("peri") val peri: kotlin.Boolean? = null

)
