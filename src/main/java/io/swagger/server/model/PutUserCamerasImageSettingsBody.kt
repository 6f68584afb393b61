/*
 * Request body that carries image settings under the image_settings JSON key.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

data class PutUserCamerasImageSettingsBody (

    @SerializedName("image_settings")
    val imageSettings: ImageSettingsStruct?

)
