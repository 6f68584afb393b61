/*
 * Serializable 2D point with optional float x and y coordinates.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class PointType(
  val x: Float? = null,
  val y: Float? = null
) : Serializable
