/*
 * Converts a WatermarkSchemaPreset into a WatermarkSchemaPresetType, copying name and title and
 * converting the nested schema.
 */
@file:JvmName("WatermarkSchemaPresetTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.WatermarkSchemaPreset

fun WatermarkSchemaPreset.toWatermarkSchemaPresetType(): WatermarkSchemaPresetType {
    // A null watermarkSchema yields null rather than calling toWatermarkSchemaType.
    return WatermarkSchemaPresetType(
        name = this.name,
        title = this.title,
        watermarkSchema = this.watermarkSchema?.toWatermarkSchemaType()
    )
}
