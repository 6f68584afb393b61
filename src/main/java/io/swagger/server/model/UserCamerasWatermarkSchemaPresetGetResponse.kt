/*
 * Gson-mapped response carrying one watermark schema preset, left null when the JSON omits it.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

data class UserCamerasWatermarkSchemaPresetGetResponse(
    @field:SerializedName("watermark_schema_preset")
    val watermarkSchemaPreset: PresetInfo? = null
)
{

}
