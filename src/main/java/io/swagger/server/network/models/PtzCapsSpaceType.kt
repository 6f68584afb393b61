/*
 * Mirrors the server model's pan, tilt and zoom capability ranges in a serializable data class,
 * with a mapper that builds it from the model.
 */
package io.swagger.server.network.models

import io.swagger.server.model.PtzCapsSpace
import java.io.Serializable

data class PtzCapsSpaceType (

    val pan: PtzCapsRangeType? = null,

    val tilt: PtzCapsRangeType? = null,

    val zoom: PtzCapsRangeType? = null

): Serializable

/**
 * Each absent axis stays null rather than being mapped.
 */
internal fun PtzCapsSpace.toPtzCapsSpaceType() = PtzCapsSpaceType(
    pan = this.pan?.toPtzCapsRangeType(),
    tilt = this.tilt?.toPtzCapsRangeType(),
    zoom = this.zoom?.toPtzCapsRangeType()
)
