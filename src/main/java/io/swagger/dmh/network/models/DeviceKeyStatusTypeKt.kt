/*
 * Converts a DeviceKeyStatus into a DeviceKeyStatusType by unboxing deviceId through safeUnbox and
 * matching each enum again by its string value.
 */
package io.swagger.dmh.network.models

import io.swagger.dmh.model.DeviceKeyStatus
import io.swagger.dmh.network.safeUnbox

fun DeviceKeyStatus.toDeviceKeyStatusType(): io.swagger.dmh.network.models.DeviceKeyStatusType {
    // When a source enum is null, null goes to fromValue and that field stays null.
    return io.swagger.dmh.network.models.DeviceKeyStatusType(
        deviceId = deviceId.safeUnbox(),
        deviceType = io.swagger.dmh.network.models.DeviceKeyStatusType.DeviceTypeEnum.fromValue(this.deviceType?.value),
        status = io.swagger.dmh.network.models.DeviceKeyStatusType.StatusEnum.fromValue(this.status?.value)
    )
}
