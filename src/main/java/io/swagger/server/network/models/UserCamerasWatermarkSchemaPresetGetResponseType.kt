/*
 * Maps the watermark schema preset get response both ways between the model and this data class,
 * delegating the nested preset to its own mapTo.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasWatermarkSchemaPresetGetResponse

data class UserCamerasWatermarkSchemaPresetGetResponseType(
    val watermarkSchemaPreset: PresetInfoType?
)

fun UserCamerasWatermarkSchemaPresetGetResponseType.mapTo(): UserCamerasWatermarkSchemaPresetGetResponse =
    UserCamerasWatermarkSchemaPresetGetResponse(
        watermarkSchemaPreset = this.watermarkSchemaPreset?.mapTo()
    )

fun UserCamerasWatermarkSchemaPresetGetResponse.mapTo(): UserCamerasWatermarkSchemaPresetGetResponseType =
    UserCamerasWatermarkSchemaPresetGetResponseType(
        watermarkSchemaPreset = this.watermarkSchemaPreset?.mapTo()
    )
