package io.swagger.server.network.models

import java.io.Serializable

/**
 * Response of the watermarkSchemaPresets index.
 */
data class WatermarkSchemaPresetsIndexResponseType(

    val status: String? = null,

    val watermarkSchemaPresets: List<WatermarkSchemaPresetType>? = null
) : Serializable
