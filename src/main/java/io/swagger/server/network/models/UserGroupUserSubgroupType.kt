/*
 * Converts a UserGroupUserSubgroup model into a Serializable subgroup that holds camera and
 * camera-group summaries, with each element mapped through its own converter.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserGroupUserSubgroup
import io.swagger.server.network.safe
import java.io.Serializable

data class UserGroupUserSubgroupType(val id: Int = 0,
                                     val name: String? = null,
                                     val description: String? = null,
                                     val cameras: List<MiniCameraType> = emptyList(),
                                     val cameraGroups: List<MiniCameraGroupType> = emptyList()) : Serializable

/**
 * Arguments pass by position, so their order must match the constructor; a null cameras or
 * cameraGroups list yields an empty list, so callers can iterate without null checks.
 */
fun UserGroupUserSubgroup.toUserGroupUserSubgroupType(): UserGroupUserSubgroupType = UserGroupUserSubgroupType(
        id.safe(),
        name,
        description,
        cameras?.map { it.toMiniCameraType() } ?: emptyList(),
        cameraGroups?.map { it.toMiniCameraGroupType() } ?: emptyList()
)
