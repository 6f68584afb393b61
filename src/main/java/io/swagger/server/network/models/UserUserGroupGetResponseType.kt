/*
 * Holds a serializable user group result: the status, group and owner may be null, while the users
 * and subgroups lists default to empty.
 */
package io.swagger.server.network.models

data class UserUserGroupGetResponseType(
    val status: String? = null,
    val userGroup: io.swagger.server.network.models.UserGroupType? = null,
    val owner: io.swagger.server.network.models.MiniUserType? = null,
    val users: List<io.swagger.server.network.models.UserGroupUserType> = listOf(),
    val userSubgroups: List<io.swagger.server.network.models.UserGroupUserSubgroupType> = listOf()
): java.io.Serializable
