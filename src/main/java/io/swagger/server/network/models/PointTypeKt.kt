/*
 * Copies a Point model's x and y into a new PointType.
 */
@file:JvmName("PointTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.Point

fun Point.toPointType(): PointType {

  return PointType(
    x = this.x,
    y = this.y
  )
}
