/*
 * Plain, non-serializable holder of a permission value, its name and comment, all nullable.
 */
package io.swagger.server.network.models

class RolePermissionType (
  val permission: String? = null,
  val name: String? = null,
  val comment: String? = null
)
