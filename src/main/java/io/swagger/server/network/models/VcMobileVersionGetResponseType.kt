/*
 * Holds status and version strings; every field is nullable and has no default.
 */
package io.swagger.server.network.models

data class VcMobileVersionGetResponseType(
        val status: String?,
        val minimalVersion: String?,
        val latestVersion: String?,
        val deadline: String?
): java.io.Serializable
