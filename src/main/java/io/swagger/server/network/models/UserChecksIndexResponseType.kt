/*
 * Serializable holder for a checks index status and an optional check payload.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserChecksIndexResponseType(
        val status: String? = null,
        val checks: CheckType? = null
) : Serializable
