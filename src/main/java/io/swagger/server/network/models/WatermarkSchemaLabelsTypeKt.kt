/*
 * Converts a WatermarkSchemaLabels into a WatermarkSchemaLabelsType, copying the text directly.
 */
@file:JvmName("WatermarkSchemaLabelsTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.WatermarkSchemaLabels

fun WatermarkSchemaLabels.toWatermarkSchemaLabelsType(): WatermarkSchemaLabelsType {
    // A null position stays null; otherwise it is converted with toCoordinatesType.
    return WatermarkSchemaLabelsType(
        text = this.text,
        position = this.position?.toCoordinatesType()
    )
}
