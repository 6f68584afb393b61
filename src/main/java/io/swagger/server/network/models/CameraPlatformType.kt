/*
 * Serializable value holding a camera platform's name and vendor, both optional.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class CameraPlatformType(
    val name: String? = null,
    val vendor: String? = null
): Serializable
