/*
 * Integer min and max bounds shared by the capability models; either bound may be null.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

data class ImageCapsRange (
    @SerializedName("min")
    val min: Int? = null,
    @SerializedName("max")
    val max: Int? = null
)
