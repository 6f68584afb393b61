/*
 * Serializable server-side form of noise reduction capabilities: modes and level range.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class ImageCapsNoiseReductionStructType(

    val modes: List<String>?,

    val level: ImageCapsRangeType?

) : Serializable
