/*
 * Holds the url to check. It has no default, so it must be passed, possibly as null.
 */
package io.swagger.server.network.models

data class UserRtspChecksPostParamsType(
    val url: String?
)
