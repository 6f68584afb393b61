/*
 * Network-layer response for an encoding preset lookup, with a status and optional preset details.
 */
package io.swagger.server.network.models

data class UserCamerasEncodingSchemaPresetGetResponseType(

    val status: String?,

    val presetInfoType: PresetInfoType?
)
