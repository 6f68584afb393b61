/*
 * Maps a UserGroupUser model into a Serializable user record, converting the role and each camera,
 * camera-group and subgroup entry through their matching extension converters. Scalar fields are
 * copied across as they are, and all three lists are always non-null.
 */
package io.swagger.server.network.models

import io.swagger.server.model.MiniCamera
import io.swagger.server.model.MiniCameraGroup
import io.swagger.server.model.MiniUserSubgroup
import io.swagger.server.model.UserGroupUser
import io.swagger.server.network.SafeUnbox
import java.io.Serializable

/**
 * Only id is declared var, so it can be reassigned after construction; every other field is
 * read-only, and the lists default to empty.
 */
data class UserGroupUserType(var id: Int = 0,
                             val firstName: String? = null,
                             val lastName: String? = null,
                             val email: String? = null,
                             val emailSso: String? = null,
                             val phone: String? = null,
                             val role: RoleType? = null,
                             val userType: Int? = null,
                             val archivedAt: String? = null,
                             val createdAt: String? = null,
                             val accessedCameras: List<MiniCameraType> = emptyList(),
                             val cameraGroups: List<MiniCameraGroupType> = emptyList(),
                             val userSubgroups: List<MiniUserSubgroupType> = emptyList()) : Serializable

/**
 * Arguments are positional, so their order must match the constructor; a null role gives a null
 * RoleType, and SafeUnbox.safe(id) supplies the non-null Int id.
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
