/*
 * Serializable holder for a nullable list of size strings.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class SettingsScreenshoterType(
    val sizes: List<String>? = null
): Serializable
