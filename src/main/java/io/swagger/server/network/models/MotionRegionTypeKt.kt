/*
 * Converts between MotionRegion and MotionRegionType in both directions, converting corners per
 * point and passing color across by its string value.
 */
package io.swagger.server.network.models

import io.swagger.server.model.MotionRegion

fun MotionRegion.toMotionRegionType() = MotionRegionType(
    bottomLeft = bottomLeft?.toCoordinatesType(),
    topRight = topRight?.toCoordinatesType(),
    color = MotionRegionType.ColorEnum.from(color?.value),
    presetName = presetName
)

fun MotionRegionType.toMotionRegion(): MotionRegion {
    // Starts from an empty MotionRegion and fills its fields through setters.
    val region = MotionRegion()
    region.bottomLeft = bottomLeft?.toCoordinates()
    region.topRight = topRight?.toCoordinates()
    // Color crosses over by its string value, so both enums must use the same strings.
    region.color = MotionRegion.ColorEnum.fromValue(color?.value)
    region.presetName = presetName
    return region
}
