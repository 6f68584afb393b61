package io.swagger.server.network.models.body

/**
 * Each string holds one IP address. The list defaults to null.
 */
data class UserUserGroupUserGroupIpsPutParamsType(
        var addresses: List<String>? = null // Array of ip addresses
)
