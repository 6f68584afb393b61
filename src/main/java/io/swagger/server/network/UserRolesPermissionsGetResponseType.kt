/*
 * Wraps a roles-permissions response. isGranted is true when any listed entry's permission equals
 * the enum's value, and it is false for an empty list.
 */
package io.swagger.server.network

import io.swagger.server.network.models.RolePermissionType
import io.swagger.server.network.models.UserPermissionEnum

data class UserRolesPermissionsGetResponseType(
  val status: String? = null,
  val permissions: List<RolePermissionType> = emptyList()
  ) {
    fun isGranted(permission: UserPermissionEnum) : Boolean {
  return permissions.any { permission.value == it.permission }
}
}
