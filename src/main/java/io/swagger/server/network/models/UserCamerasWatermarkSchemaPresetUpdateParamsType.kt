/*
 * Copies the single nullable watermarkSchemaPreset string between
 * UserCamerasWatermarkSchemaPresetUpdateParams and this data class in both directions, so
 * converting there and back yields an equal data class.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasWatermarkSchemaPresetUpdateParams

data class UserCamerasWatermarkSchemaPresetUpdateParamsType(
    val watermarkSchemaPreset: String?
)

fun UserCamerasWatermarkSchemaPresetUpdateParamsType.mapTo(): UserCamerasWatermarkSchemaPresetUpdateParams =
    UserCamerasWatermarkSchemaPresetUpdateParams(
        watermarkSchemaPreset = this.watermarkSchemaPreset
    )

/**
 * Both extensions are named mapTo, so the receiver type alone decides which conversion runs.
 */
fun UserCamerasWatermarkSchemaPresetUpdateParams.mapTo(): UserCamerasWatermarkSchemaPresetUpdateParamsType =
    UserCamerasWatermarkSchemaPresetUpdateParamsType(
        watermarkSchemaPreset = this.watermarkSchemaPreset
    )
