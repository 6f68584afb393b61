package io.swagger.server.network.models

import java.io.Serializable

/**
 * Only id is var, so it can change after construction. Every field has a default, allowing a
 * no-argument instance; lists default to empty, never null.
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
