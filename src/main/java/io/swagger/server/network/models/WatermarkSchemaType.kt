/*
 * Serializable, immutable copy of watermark settings, filled by the WatermarkSchema conversion.
 */
package io.swagger.server.network.models

import java.io.Serializable

/**
 * Every field is optional and defaults to null, except labels, which defaults to an empty list.
 */
data class WatermarkSchemaType(
    val fontColor: String? = null,
    val fontSize: String? = null,
    val cameraNameEnabled: Boolean? = null,
    val cameraNamePosition: CoordinatesType? = null,
    val timeEnabled: Boolean? = null,
    val timeDayOfWeek: Boolean? = null,
    val timeDateFormat: String? = null,
    val timePosition: CoordinatesType? = null,
    val labels: List<WatermarkSchemaLabelsType> = emptyList()
) : Serializable
