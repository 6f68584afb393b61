/*
 * Converts the server's Caps model into the network-side CapsType. Each boolean flag and stream or
 * alarm count is passed through SafeUnbox.safe. The nested encoding, PTZ and image capability
 * objects are converted by their own extension functions. When one of those nested objects is
 * null, it stays null, because the safe call skips the conversion.
 */
package io.swagger.server.network.models

import io.swagger.server.model.Caps
import io.swagger.server.network.SafeUnbox

/**
 * The arguments are positional, so their order must match CapsType's constructor exactly.
 * Reordering either side would silently swap flags of the same type without a compile error.
 */
fun Caps.toCapsType() = CapsType(
	SafeUnbox.safe(wifi),
	SafeUnbox.safe(audioInput),
	SafeUnbox.safe(audioOutput),
	SafeUnbox.safe(pir),
	SafeUnbox.safe(defocusDetection),
	SafeUnbox.safe(roi),
	SafeUnbox.safe(faceDetection),
	SafeUnbox.safe(motionDetection),
	SafeUnbox.safe(tamperingDetection),
	SafeUnbox.safe(lineCrossingDetection),
	SafeUnbox.safe(soundDetection),
	SafeUnbox.safe(intrusionDetection),
	SafeUnbox.safe(intellitrace),
	SafeUnbox.safe(regionEntranceDetection),
	SafeUnbox.safe(regionRegionExititingDetection),
	SafeUnbox.safe(groupDetection),
	SafeUnbox.safe(rapidMove),
	SafeUnbox.safe(sceneChangeDetection),
	SafeUnbox.safe(parkingDetection),
	SafeUnbox.safe(unattendedBaggageDetection),
	SafeUnbox.safe(attendedBaggageDetection),
	SafeUnbox.safe(loiteringDetection),
	SafeUnbox.safe(imageFlip),
	SafeUnbox.safe(cryptography),
	SafeUnbox.safe(ptt),
	SafeUnbox.safe(watermarkPerStream),
	SafeUnbox.safe(builtInMic),
	SafeUnbox.safe(audioLineInput),
	SafeUnbox.safe(ptz),
	SafeUnbox.safe(licensePlateDetection),
	SafeUnbox.safe(speechDetection),
	SafeUnbox.safe(numOfStreams),
	SafeUnbox.safe(numOfAlarmInputs),
	SafeUnbox.safe(numOfAlarmOutputs),
	encodingCaps?.toEncodingCapsType(),
	ptzCaps?.toPtzCapsType(),
	imageCaps?.toImageCapsType(),
	SafeUnbox.safe(siren),
	SafeUnbox.safe(peri)
)
