package io.swagger.server.model

import com.google.gson.annotations.SerializedName

/**
 * @param watermarkSchemaPreset Имя пресета
 */
data class UserCamerasWatermarkSchemaPresetUpdateParams(
        @field:SerializedName("watermark_schema_preset")
        val watermarkSchemaPreset: String? = null
)
{

}
