/*
 * Maps a device entity to an intercom key item. The string status is matched against the status
 * enum's values to get both an activity state and a status colour.
 */
package unnamed

import io.swagger.dmh.network.models.DeviceKeyStatusType
import ru.quadenex.dmh.data.repository.models.KeyViewIntercomItemType

fun DeviceEntity.toIntercomItem(): KeyViewIntercomItemType {

    // Only NOT_SUPPORTED and LOADED have their own state. Every other status value, including
    // NOT_RECORDED and both pending ones, becomes INACTIVE.
    val miniType: KeyViewIntercomItemType.Companion.ActiveType =
        when (status) {
            DeviceKeyStatusType.StatusEnum.NOT_SUPPORTED.value -> {
                KeyViewIntercomItemType.Companion.ActiveType.NOT_SUPPORTED
            }
            DeviceKeyStatusType.StatusEnum.LOADED.value -> {
                KeyViewIntercomItemType.Companion.ActiveType.ACTIVE
            }
            else -> {
                KeyViewIntercomItemType.Companion.ActiveType.INACTIVE
            }
        }

    // Five statuses each pick their own colour. Any other value falls back to the NOT_SUPPORTED
    // colour, so such a key is shown in the unsupported colour while its state is INACTIVE.
    val circleColor = when (status) {
        DeviceKeyStatusType.StatusEnum.NOT_SUPPORTED.value -> {
            KeyStatusColors.notSupported
        }
        DeviceKeyStatusType.StatusEnum.LOADED.value -> {
            KeyStatusColors.loaded
        }
        DeviceKeyStatusType.StatusEnum.NOT_RECORDED.value -> {
            KeyStatusColors.notRecorded
        }
        DeviceKeyStatusType.StatusEnum.PENDING_LOADING.value -> {
            KeyStatusColors.pendingLoading
        }
        DeviceKeyStatusType.StatusEnum.PENDING_DELETING.value -> {
            KeyStatusColors.pendingDeleting
        }
        else -> {
            KeyStatusColors.notSupported
        }
    }

    // A missing deviceType becomes an empty name; the device's own name goes in description.
    return KeyViewIntercomItemType(
        name = deviceType ?: "",
        status = miniType,
        isOnline = selected,
        statusDescription = circleColor,
        description = deviceName
    )
}
