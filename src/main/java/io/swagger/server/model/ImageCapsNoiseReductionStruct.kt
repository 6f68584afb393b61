/*
 * Noise-reduction capabilities: free-form mode strings plus a min/max range for level.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

data class ImageCapsNoiseReductionStruct (
    @SerializedName("modes")
    val modes: List<String>? = null,
    @SerializedName("level")
    val level: ImageCapsRange? = null
)
