/*
 * Maps the generated response model to UserRolesPermissionsGetResponseType and converts each
 * permission entry. A null permission list becomes empty, so isGranted then returns false.
 */
@file:JvmName("UserRolesPermissionsGetResponseTypeKt")

package io.swagger.server.network

import io.swagger.server.model.UserRolesPermissionsGetResponse
import io.swagger.server.network.models.toRolePermissionsType

fun UserRolesPermissionsGetResponse.toUserPermissionsType(): UserRolesPermissionsGetResponseType = UserRolesPermissionsGetResponseType(
        status = status,
        permissions = permissions?.map { it.toRolePermissionsType() } ?: emptyList())
