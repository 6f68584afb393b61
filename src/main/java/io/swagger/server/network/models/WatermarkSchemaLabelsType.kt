/*
 * Serializable watermark label with optional text and an optional position.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class WatermarkSchemaLabelsType(

    val text: String? = null,

    val position: CoordinatesType? = null
) : Serializable
