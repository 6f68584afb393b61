package unnamed

import io.swagger.server.network.models.CameraOwnershipType

/**
 * The polled ownership of a camera as the settings screen shows it: notifications snoozed
 * ("recording") with the seconds left, if the server tells them.
 */
class CameraOwnership(type: CameraOwnershipType) {
    val recording: Boolean = type.pushSnoozed
    val remainingTime: Int? = type.pushSnoozedSeconds.takeIf { it >= 0 }
    val error: Boolean = false
}
