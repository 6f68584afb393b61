/*
 * Copies a RolePermission's permission, name and comment field by field into a RolePermissionType.
 */
@file:JvmName("RolePermissionTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.RolePermission

fun RolePermission.toRolePermissionsType(): RolePermissionType = RolePermissionType(permission, name, comment)
