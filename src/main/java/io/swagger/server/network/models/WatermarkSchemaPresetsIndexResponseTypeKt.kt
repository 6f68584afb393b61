/*
 * Converts a WatermarkSchemaPresetsIndexResponse into its Type form, copying status as is.
 */
@file:JvmName("WatermarkSchemaPresetsIndexResponseTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.WatermarkSchemaPresetsIndexResponse

fun WatermarkSchemaPresetsIndexResponse.toWatermarkSchemaPresetsIndexResponseType(): WatermarkSchemaPresetsIndexResponseType {
    // Each preset is converted in list order; a null list stays null and an empty list stays
    // empty.
    return WatermarkSchemaPresetsIndexResponseType(
        status = this.status,
        watermarkSchemaPresets = this.watermarkSchemaPresets?.map { it.toWatermarkSchemaPresetType() }
    )
}
