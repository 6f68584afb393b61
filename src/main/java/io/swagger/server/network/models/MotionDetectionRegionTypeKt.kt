/*
 * Copies a MotionDetectionRegion into a MotionDetectionRegionType field by field, converting the
 * two corner points with toPointType.
 */
package io.swagger.server.network.models

import io.swagger.server.model.MotionDetectionRegion

fun MotionDetectionRegion.toMotionDetectionRegionType() = MotionDetectionRegionType(
    daySensitivity = daySensitivity,
    dayObjectSize = dayObjectSize,
    nightSensitivity = nightSensitivity,
    nightObjectSize = nightObjectSize,
    bottomLeft = bottomLeft?.toPointType(),
    topRight = topRight?.toPointType(),
    id = id,
)
