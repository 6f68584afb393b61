/*
 * Holds optional continuous and absolute PTZ capability spaces, each converted from the server
 * model through the space-level mapper.
 */
package io.swagger.server.network.models

import io.swagger.server.model.PtzCaps
import java.io.Serializable

data class PtzCapsType (

    val continuous: PtzCapsSpaceType? = null,

    val absolute: PtzCapsSpaceType? = null

): Serializable

internal fun PtzCaps.toPtzCapsType() = PtzCapsType(
    continuous = this.continuous?.toPtzCapsSpaceType(),
    absolute = this.absolute?.toPtzCapsSpaceType()
)
