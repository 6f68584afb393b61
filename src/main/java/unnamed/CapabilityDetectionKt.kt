/*
 * Picks the CapsType flag that matches an e-store kind's capName; any name not listed gives false,
 * so a new kind stays disabled until a branch is added.
 */
package unnamed

import io.swagger.server.network.models.CapsType
import io.swagger.server.network.models.EstoreKindType

@Suppress("ComplexMethod")
fun CapsType.isKindEnabled(kind: EstoreKindType) = when (kind.capName) {
    "pir" -> pir
    "motion_detection" -> motionDetection
    "intrusion_detection" -> intrusionDetection
    "tampering_detection" -> tamperingDetection
    "sound_detection" -> soundDetection
    "license_plate_detection" -> licensePlateDetection
    "line_crossing_detection" -> lineCrossingDetection
    "speech_detection" -> speechDetection
    else -> false
}
