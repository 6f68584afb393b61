package unnamed

import io.swagger.server.network.models.CameraOwnershipType

/**
 * The polled ownership of a camera as the settings screens show it (the notification screen calls
 * it OwnershipInfo): notifications on ("events"), snoozed on a schedule ("recording") with the
 * seconds of the interval or left, if the server tells them.
 */
class CameraOwnership(val events: Boolean, val recording: Boolean, val remainingTime: Int?) {
    constructor(type: CameraOwnershipType) :
        this(type.pushEnabled, type.pushSnoozed, type.pushSnoozedSeconds.takeIf { it >= 0 })

    val error: Boolean = false
    val schedule: Boolean get() = recording
    val interval: Int? get() = remainingTime
}
