/*
 * Converts the time settings parameters both ways, copying the offset unchanged, null included.
 */
@file:JvmName("UserCamerasEncodingTimeSettingsParamsTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasEncodingTimeSettingsParams

fun UserCamerasEncodingTimeSettingsParams.mapTo(): UserCamerasEncodingTimeSettingsParamsType =
    UserCamerasEncodingTimeSettingsParamsType(offset = offset)

/**
 * The value is passed by position, so this relies on offset being the model's first constructor
 * parameter.
 */
fun UserCamerasEncodingTimeSettingsParamsType.mapTo(): UserCamerasEncodingTimeSettingsParams =
    UserCamerasEncodingTimeSettingsParams(offset)
