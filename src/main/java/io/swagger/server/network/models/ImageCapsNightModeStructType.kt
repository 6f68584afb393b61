/*
 * Holds night mode names and a sensitivity range, either of which may be null.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class ImageCapsNightModeStructType(

    val modes: List<String>?,

    val sensitivity: ImageCapsRangeType?
) : Serializable
