/*
 * Maps a RawDevice model to the parcelable RawDeviceType, copying the string fields as they are
 * and routing the numeric and online fields through SafeUnbox.
 */
package io.swagger.dmh.network.models

import io.swagger.dmh.model.RawDevice
import io.swagger.dmh.network.SafeUnbox

fun RawDevice.toRawDeviceType(): RawDeviceType{
    // SafeUnbox yields the non-null Int values that RawDeviceType's constructor requires.
    return RawDeviceType(
        cameraUid = cameraUid,
        description = description,
        entrance = SafeUnbox.unboxInt(entrance),
        id = SafeUnbox.unboxInt(id),
        modelId = SafeUnbox.unboxInt(modelId),
        modelName = modelName,
        serialNumber = serialNumber,
        type = SafeUnbox.unboxInt(type),
        vendorId = SafeUnbox.unboxInt(vendorId),
        vendorName = vendorName,
        isOnline = SafeUnbox.unboxBoolean(isOnline)
    )
}
