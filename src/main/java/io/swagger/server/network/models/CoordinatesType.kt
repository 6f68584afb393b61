/*
 * A serializable, mutable x/y coordinate pair where either value may be null.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class CoordinatesType(
	var x: Double?,
	var y: Double?
) : Serializable
