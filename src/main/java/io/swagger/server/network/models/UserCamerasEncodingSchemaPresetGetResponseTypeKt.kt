/*
 * Maps the preset lookup model into its network type, in one direction only.
 */
@file:JvmName("UserCamerasEncodingSchemaPresetGetResponseTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasEncodingSchemaPresetGetResponse

/**
 * A missing encodingSchemaPreset yields a null presetInfoType, and status is copied unchanged.
 */
fun UserCamerasEncodingSchemaPresetGetResponse.mapTo(): UserCamerasEncodingSchemaPresetGetResponseType = UserCamerasEncodingSchemaPresetGetResponseType(
    status = this.status,
    presetInfoType = this.encodingSchemaPreset?.mapTo()
)
