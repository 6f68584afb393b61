package io.swagger.server.network.models

/**
 * Response listing the encoding schema presets.
 *
 * @param status Status of the response.
 * @param encodingSchemaPresetList list of [EncodingSchemaPresetType]
 */
data class EncodingSchemaPresetsIndexResponseType (val status: kotlin.String?, val encodingSchemaPresetList: kotlin.collections.List<io.swagger.server.network.models.EncodingSchemaPresetType>?) {

}
