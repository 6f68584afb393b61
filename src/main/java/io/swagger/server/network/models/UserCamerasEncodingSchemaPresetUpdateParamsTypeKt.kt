/*
 * Converts the preset update parameters both ways, copying the string as is, null included.
 */
@file:JvmName("UserCamerasEncodingSchemaPresetUpdateParamsTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasEncodingSchemaPresetUpdateParams

fun UserCamerasEncodingSchemaPresetUpdateParams.mapTo(): UserCamerasEncodingSchemaPresetUpdateParamsType =
    UserCamerasEncodingSchemaPresetUpdateParamsType(encodingSchemaPreset = encodingSchemaPreset)

/**
 * The value is passed by position, so this relies on encodingSchemaPreset being the model's first
 * constructor parameter.
 */
fun UserCamerasEncodingSchemaPresetUpdateParamsType.mapTo(): UserCamerasEncodingSchemaPresetUpdateParams =
    UserCamerasEncodingSchemaPresetUpdateParams(encodingSchemaPreset)
