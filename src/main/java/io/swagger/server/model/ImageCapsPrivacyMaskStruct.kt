/*
 * Holds the number of supported privacy-mask regions, which is null when the JSON omits it.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

data class ImageCapsPrivacyMaskStruct (
    @SerializedName("num_of_regions")
    val numOfRegions: Int? = null
)
