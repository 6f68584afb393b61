package io.swagger.server.network.models

import io.swagger.server.model.MiniCamera
import io.swagger.server.model.MiniCameraGroup
import io.swagger.server.model.MiniUserSubgroup
import io.swagger.server.model.UserGroupUser
import io.swagger.server.network.SafeUnbox

/**
 * Null camera, camera group and subgroup lists become empty lists, so the result never holds null
 * collections; role, by contrast, stays null when absent.
 */
fun UserGroupUser.toUserGroupUserType(): UserGroupUserType{
    return UserGroupUserType(
        SafeUnbox.safe(id),
        firstName,
        lastName,
        email,
        emailSso,
        phone,
        role?.toRoleType(),
        userType,
        archivedAt,
        createdAt,
        accessedCameras?.map { item: MiniCamera -> item.toMiniCameraType() } ?:run { emptyList<MiniCameraType>()},
        cameraGroups?.map { item: MiniCameraGroup -> item.toMiniCameraGroupType() } ?:run { emptyList<MiniCameraGroupType>()},
        userSubgroups?.map { item: MiniUserSubgroup -> item.toMiniUserSubgroupType() } ?:run { emptyList<MiniUserSubgroupType>()}

    )
}
