/*
 * Holds one immutable set of capability values: boolean feature flags, three integer counts and
 * three nullable nested capability objects, with value equality and Java serialization.
 */
package io.swagger.server.network.models

import java.io.Serializable

/**
 * Being a data class, equals, hashCode and copy cover every constructor property, so two instances
 * match only when their nested caps objects also compare equal. Java serialization writes each
 * non-null nested object too, so their classes must be serializable as well. No property has a
 * default, so callers must supply all of them.
 */
data class CapsType (

	val wifi : Boolean,

    val audioInput : Boolean,

    val audioOutput : Boolean,

    val pir : Boolean,

    val defocusDetection : Boolean,

    val roi : Boolean,

    val faceDetection : Boolean,

    val motionDetection : Boolean,

    val tamperingDetection : Boolean,

    val lineCrossingDetection : Boolean,

    val soundDetection : Boolean,

    val intrusionDetection : Boolean,

    val intellitrace : Boolean,

    val regionEntranceDetection : Boolean,

    val regionRegionExititingDetection : Boolean,

    val groupDetection : Boolean,

    val rapidMove : Boolean,

    val sceneChangeDetection : Boolean,

    val parkingDetection : Boolean,

    val unattendedBaggageDetection : Boolean,

    val attendedBaggageDetection : Boolean,

    val loiteringDetection : Boolean,

    val imageFlip : Boolean,

    val cryptography : Boolean,

    val ptt : Boolean,

    val watermarkPerStream : Boolean,

    val builtInMic : Boolean,

    val audioLineInput : Boolean,

    val ptz : Boolean,

    val licensePlateDetection : Boolean,

    val speechDetection : Boolean,

    val numOfStreams : Int,

    val numOfAlarmInputs : Int,

    val numOfAlarmOutputs : Int,

    val encodingCaps : EncodingCapsType?,

    val ptzCaps : PtzCapsType?,

    val imageCaps : ImageCapsType?,

    val siren : Boolean,

    val peri : Boolean
): Serializable
