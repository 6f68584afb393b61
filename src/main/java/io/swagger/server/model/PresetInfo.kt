package io.swagger.server.model

import com.google.gson.annotations.SerializedName

/**
 * PresetInfo
 */

data class PresetInfo (

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("title")
    val title: String? = null
)
