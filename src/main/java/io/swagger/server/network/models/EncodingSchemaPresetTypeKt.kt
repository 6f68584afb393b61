/*
 * Maps an EncodingSchemaPreset model to EncodingSchemaPresetType, copying name and title directly.
 */
@file:JvmName("EncodingSchemaPresetTypeKt")

package io.swagger.server.network.models

fun io.swagger.server.model.EncodingSchemaPreset.mapTo (): EncodingSchemaPresetType {
    // A missing encodingSchema stays null instead of being converted.
    val data = EncodingSchemaPresetType(
        name = this.name,
        title = this.title,
        encodingSchema = this.encodingSchema?.toEncodingSchemaType()
    )
    return data
}
