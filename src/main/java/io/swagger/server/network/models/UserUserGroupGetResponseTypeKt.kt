/*
 * Converts the model's user group response into its network type by handing each nested object to
 * its own converter.
 */
package io.swagger.server.network.models

fun io.swagger.server.model.UserUserGroupGetResponse.toUserUserGroupGetResponseType(): io.swagger.server.network.models.UserUserGroupGetResponseType {
    // A null group or owner stays null through ?., while null users or subgroups become empty
    // lists, so a response with users = null yields users = [].
    return io.swagger.server.network.models.UserUserGroupGetResponseType(
        status = this@toUserUserGroupGetResponseType.status,
        userGroup = this@toUserUserGroupGetResponseType.userGroup?.toUserGroupType(),
        owner = this@toUserUserGroupGetResponseType.owner?.toMiniUserType(),
        users = this@toUserUserGroupGetResponseType.users?.map(io.swagger.server.model.UserGroupUser::toUserGroupUserType) ?: emptyList(),
        userSubgroups = this@toUserUserGroupGetResponseType.userSubgroups?.map(io.swagger.server.model.UserGroupUserSubgroup::toUserGroupUserSubgroupType) ?: emptyList()
    )
}
