@file:JvmName("EncodingSchemaPresetsIndexResponseTypeKt")

package io.swagger.server.network.models

/**
 * Each preset goes through its own mapTo, and list order is kept; a missing list becomes empty.
 */
fun io.swagger.server.model.EncodingSchemaPresetsIndexResponse.mapTo (): EncodingSchemaPresetsIndexResponseType {
    val data = EncodingSchemaPresetsIndexResponseType(
        status = this.status,
        encodingSchemaPresetList = this.encodingSchemaPresets?.map { it.mapTo() }.orEmpty()
    )
    return data
}
