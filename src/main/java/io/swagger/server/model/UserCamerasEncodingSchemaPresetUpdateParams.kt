/*
 * Gson-mapped request carrying one nullable encoding_schema_preset string for a camera.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

data class UserCamerasEncodingSchemaPresetUpdateParams (

  @SerializedName("encoding_schema_preset") val encodingSchemaPreset: String?
)
