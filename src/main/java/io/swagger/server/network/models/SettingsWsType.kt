/*
 * Serializable holder for an optional websockets URL string.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class SettingsWsType(
    val websocketsUrl: String? = null
): Serializable
