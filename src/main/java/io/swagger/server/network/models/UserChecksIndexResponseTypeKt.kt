/*
 * Converts a checks index response into its serializable counterpart.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserChecksIndexResponse

fun UserChecksIndexResponse.toUserChecksIndexResponseType() = UserChecksIndexResponseType(
        status = status,
        checks = checks?.toCheckType()
)
