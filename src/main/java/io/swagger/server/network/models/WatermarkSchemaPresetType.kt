package io.swagger.server.network.models

import java.io.Serializable

/**
 * Watermark schema preset.
 */
data class WatermarkSchemaPresetType(

    val name: String? = null,

    val title: String? = null,

    val watermarkSchema: WatermarkSchemaType? = null
) : Serializable
