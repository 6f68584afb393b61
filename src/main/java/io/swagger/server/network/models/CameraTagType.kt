/*
 * Serializable camera tag pairing an id, which defaults to 0, with an optional name.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class CameraTagType (
    val id: Int = 0,
    val name: String? = null
): Serializable
