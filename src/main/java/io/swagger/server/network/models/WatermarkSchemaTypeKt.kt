/*
 * Converts a WatermarkSchema into a WatermarkSchemaType, converting nested positions and labels
 * too.
 */
package io.swagger.server.network.models

import io.swagger.server.model.WatermarkSchema

/**
 * Arguments are positional, so their order must match the constructor; null positions stay null,
 * and null labels become an empty list.
 */
fun WatermarkSchema.toWatermarkSchemaType() = WatermarkSchemaType(
    fontColor,
    fontSize,
    isCameraNameEnabled(),
    cameraNamePosition?.toCoordinatesType(),
    isTimeEnabled(),
    isTimeDayOfWeek(),
    timeDateFormat,
    timePosition?.toCoordinatesType(),
    labels?.map { it.toWatermarkSchemaLabelsType() }.orEmpty()
)
