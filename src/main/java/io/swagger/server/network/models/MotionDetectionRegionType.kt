/*
 * Serializable motion-detection region with separate day and night sensitivity and object-size
 * settings, bounded by two corner points; every field is nullable and defaults to null.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class MotionDetectionRegionType(
    val daySensitivity: Int? = null,
    val dayObjectSize: Int? = null,
    val nightSensitivity: Int? = null,
    val nightObjectSize: Int? = null,
    val bottomLeft: PointType? = null,
    val topRight: PointType? = null,
    val id: Int? = null
) : Serializable
