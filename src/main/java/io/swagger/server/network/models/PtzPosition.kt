/*
 * Serializable copy of a server-model PTZ position; only id may be null.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class PtzPosition (

    val id: Int? = null,

    val name: String,

    val updatedAt: Double,

    val screenshotUrlTemplate: String

): Serializable

internal fun io.swagger.server.model.PtzPosition.convert() = PtzPosition(
    id = this.id,
    name = this.name,
    updatedAt = this.updatedAt.toDouble(),
    screenshotUrlTemplate = this.screenshotUrlTemplate
)
