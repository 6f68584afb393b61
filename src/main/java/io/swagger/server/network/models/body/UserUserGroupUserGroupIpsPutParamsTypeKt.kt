/*
 * Builds a UserUserGroupUserGroupIpsPutParams model from the request-body type by assigning its
 * addresses to a new instance.
 */
package io.swagger.server.network.models.body

import io.swagger.server.model.UserUserGroupUserGroupIpsPutParams

fun UserUserGroupUserGroupIpsPutParamsType.toUserUserGroupUserGroupIpsPutParams(): UserUserGroupUserGroupIpsPutParams {
    val params = UserUserGroupUserGroupIpsPutParams()
    params.addresses = addresses
    return params
}
