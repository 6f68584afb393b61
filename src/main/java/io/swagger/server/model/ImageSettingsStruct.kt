package io.swagger.server.model

import com.google.gson.annotations.SerializedName

/**
 * ImageSettingsStruct
 */

data class ImageSettingsStruct (

    @SerializedName("flip_style")
    val flipStyle: String?
)
