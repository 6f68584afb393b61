/*
 * Converts between the Coordinates model and CoordinatesType both ways, copying x and y unchanged.
 */
package io.swagger.server.network.models

import io.swagger.server.model.Coordinates

fun CoordinatesType.toCoordinates() = Coordinates().also {
	it.x = x
	it.y = y
}

fun Coordinates.toCoordinatesType() = CoordinatesType(
	x,
	y
)
