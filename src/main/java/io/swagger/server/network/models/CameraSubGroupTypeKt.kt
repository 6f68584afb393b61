/*
 * Builds a CameraSubGroupType from either a CameraGroup or a CameraGroupV2 using the same mapping.
 * Id and updatedAt go through SafeUnbox.safe, and the name is copied as is. Each nested camera,
 * DVR and user is converted by its own extension function.
 */
package io.swagger.server.network.models

import io.swagger.server.model.CameraGroup
import io.swagger.server.model.CameraGroupV2
import io.swagger.server.network.SafeUnbox

fun CameraGroup.toCameraSubGroupType(): CameraSubGroupType {
    // A null nested list falls back to an empty list, so a group whose cameras are null yields
    // zero cameras instead of failing.
    return CameraSubGroupType(
        id = SafeUnbox.safe(id),
        name = name,
        cameras = cameras?.map { it.toCameraType() } ?: mutableListOf(),
        dvrs = dvrs?.map { it.toMiniDvrType() } ?: emptyList(),
        users = users?.map { it.toMiniUserType() } ?: emptyList(),
        updatedAt = SafeUnbox.safe(updatedAt)
    )
}

fun CameraGroupV2.toCameraSubGroupType(): CameraSubGroupType {
    // Same mapping as the CameraGroup overload, field for field, so both sources give results of
    // the same shape.
    return CameraSubGroupType(
        id = SafeUnbox.safe(id),
        name = name,
        cameras = cameras?.map { it.toCameraType() } ?: mutableListOf(),
        dvrs = dvrs?.map { it.toMiniDvrType() } ?: emptyList(),
        users = users?.map { it.toMiniUserType() } ?: emptyList(),
        updatedAt = SafeUnbox.safe(updatedAt)
    )
}
