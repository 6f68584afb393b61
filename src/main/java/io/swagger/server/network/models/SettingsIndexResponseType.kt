/*
 * Serializable holder for a status string and an optional settings tree.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class SettingsIndexResponseType(
    val status: String? = null,
    val settings: SettingsType? = null
): Serializable
