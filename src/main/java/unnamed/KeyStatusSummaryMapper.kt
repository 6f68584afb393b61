/*
 * Turns a key with its devices into a flat summary, copying the key's fields and counting devices
 * by status.
 */
package unnamed

import io.swagger.dmh.network.models.DeviceKeyStatusType

fun toStatusSummary(keyWithDevices: KeyWithDevices): FlatStatusInfo {
    val code = keyWithDevices.key.code
    val id = keyWithDevices.key.id
    val flatId = keyWithDevices.key.flatId
    val description = keyWithDevices.key.description
    val devices = keyWithDevices.devices

    val greenCount = devices.count { it.status == DeviceKeyStatusType.StatusEnum.LOADED.value }
    // Three statuses count as red. A status outside the four listed values counts nowhere, so the
    // three totals can sum to fewer than the devices.
    val redCount = devices.count { it.status in listOf(DeviceKeyStatusType.StatusEnum.NOT_RECORDED.value, DeviceKeyStatusType.StatusEnum.PENDING_LOADING.value, DeviceKeyStatusType.StatusEnum.PENDING_DELETING.value) }
    val greyCount = devices.count { it.status == DeviceKeyStatusType.StatusEnum.NOT_SUPPORTED.value }

    return FlatStatusInfo(code, id, flatId, description, greenCount, redCount, greyCount)
}
