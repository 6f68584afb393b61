/*
 * Converts server camera group and DVR models into CameraGroup items, with the DVR flag set by the
 * source type, and reduces a CameraGroup to its id and DVR flag.
 */
package unnamed

import io.swagger.server.network.models.CameraGroupType
import io.swagger.server.network.models.DashboardCameraGroupType
import io.swagger.server.network.models.DashboardDvrType

/**
 * isDvr defaults to false, so a plain group counts as non-DVR unless the caller passes true.
 */
fun CameraGroupType.toCameraGroupItem(isDvr: Boolean = false) =
    CameraGroup(
        groupId = id,
        groupName = name,
        isDvr = isDvr
    )

fun DashboardCameraGroupType.toDashboardGroupItem() =
    CameraGroup(
        groupId = id,
        groupName = name,
        isDvr = false
    )
fun DashboardDvrType.toDashboardDvrItem() =
    CameraGroup(
        groupId = id.toInt(),
        groupName = name,
        isDvr = true
    )
fun CameraGroup.toGroupModel() = CameraGroupModel(
    id = id,
    isDvr = isDvr
)
