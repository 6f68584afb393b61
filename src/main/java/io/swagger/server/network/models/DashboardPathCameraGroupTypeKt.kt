/*
 * Converts a DashboardPathCameraGroup model into its network type, where the id is a plain Int.
 */
@file:JvmName("DashboardPathCameraGroupTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.DashboardPathCameraGroup
import io.swagger.server.network.SafeUnbox

fun DashboardPathCameraGroup.toDashboardPathCameraGroupType(): DashboardPathCameraGroupType {
    return DashboardPathCameraGroupType(
        id = SafeUnbox.safe(this.id),
        name = this.name
    )
}
