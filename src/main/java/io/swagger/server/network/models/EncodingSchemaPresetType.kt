package io.swagger.server.network.models

/**
 * Encoder preset for a given use case.
 *
 * @param name Name of the preset.
 * @param title User-friendly name of the preset.
 * @param encodingSchema See [EncodingSchemaType]
 */
data class EncodingSchemaPresetType (val name: kotlin.String?, val title: kotlin.String?, val encodingSchema: io.swagger.server.network.models.EncodingSchemaType?) {

}
