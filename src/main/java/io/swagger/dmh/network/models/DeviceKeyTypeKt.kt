/*
 * Converts a DeviceKey into a DeviceKeyType, copying nullable fields as they are and unboxing
 * numeric fields through safeUnbox.
 */
package io.swagger.dmh.network.models

import io.swagger.dmh.model.DeviceKey
import io.swagger.dmh.network.safeUnbox

fun DeviceKey.toDeviceKeyType(): io.swagger.dmh.network.models.DeviceKeyType {
    // A null devices list becomes an empty list, and each entry is mapped with
    // toDeviceKeyStatusType.
    return io.swagger.dmh.network.models.DeviceKeyType(
        code = code,
        endDate = endDate,
        id = id.safeUnbox(),
        startDate = startDate,
        type = type.safeUnbox(),
        typeName = typeName,
        flatId = flatId.safeUnbox(),
        flatNumber = flatNumber.safeUnbox(),
        ownerType = ownerType.safeUnbox(),
        description = description,
        devices = devices?.map { it.toDeviceKeyStatusType() } ?: listOf()
    )
}
