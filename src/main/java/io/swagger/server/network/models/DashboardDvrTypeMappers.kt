/*
 * Maps a DashboardDvr into DashboardDvrType, and that in turn into a CameraGroupType, carrying the
 * cameras through both steps.
 */
@file:JvmName("DashboardDvrTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.DashboardDvr
import io.swagger.server.network.SafeUnbox

fun DashboardDvrType.toCameraGroupType(): CameraGroupType {
    return CameraGroupType(this.id.toInt(), this.name, this.cameras)
}

/**
 * A null camera list becomes an empty list, so cameras is never null.
 */
fun DashboardDvr.toDashboardDvrType(): DashboardDvrType {
    return DashboardDvrType(
        id = SafeUnbox.safe(this.id),
        name = this.name,
        isOnline = SafeUnbox.safe(this.isIsOnline()),
        cameraCount = SafeUnbox.safe(this.cameraCount),
        cameras = this.cameras?.map { it.toCameraType() } ?: listOf()
    )
}
