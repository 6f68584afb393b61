/*
 * Builds a ProfileUserGroupType from the model, passing isOwned through SafeUnbox.safe because the
 * target field is a non-null Boolean.
 */
@file:JvmName("ProfileUserGroupTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.ProfileUserGroup
import io.swagger.server.network.SafeUnbox

fun ProfileUserGroup.toProfileUserGroupType():ProfileUserGroupType = ProfileUserGroupType(
  name = this.name,
  isOwned = SafeUnbox.safe(this.isOwned)
)
