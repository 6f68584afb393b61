/*
 * Holds a Serializable copy of a user group and builds it from the UserGroup model.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserGroup
import io.swagger.server.network.safe
import java.io.Serializable

data class UserGroupType(val name: String? = null,
                         val isOwned: Boolean = false,
                         val externalAccountCode: String? = null,
                         val addresses: List<String> = emptyList()) : Serializable

/**
 * isIsOwned goes through safe() to fill the non-null Boolean, and a null addresses list becomes an
 * empty list.
 */
fun UserGroup.toUserGroupType(): UserGroupType = UserGroupType(
        name,
        isIsOwned.safe(),
        externalAccountCode,
        addresses ?: emptyList()
)
