/*
 * Maps a Role to a RoleType, routing id and isGlobal through SafeUnbox.safe because RoleType holds
 * them as non-null Int and Boolean.
 */
@file:JvmName("RoleTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.Role
import io.swagger.server.network.SafeUnbox

fun Role.toRoleType(): RoleType =
    RoleType(
        SafeUnbox.safe(id),
        name,
        permissions,
        SafeUnbox.safe(isGlobal)
    )
