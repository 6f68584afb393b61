/*
 * Network-layer update request carrying an optional encoding preset string, null by default.
 */
package io.swagger.server.network.models

data class UserCamerasEncodingSchemaPresetUpdateParamsType(

    val encodingSchemaPreset: String? = null
)
