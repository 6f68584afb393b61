/*
 * Two mapTo overloads convert microphone settings in both directions between the model type and
 * the network type.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasMicrophoneModeParams

fun UserCamerasMicrophoneModeParams.mapTo() = UserCamerasMicrophoneModeParamsType(
    enabled = enabled,
    mode = UserCamerasMicrophoneModeParamsType.ModeEnum.from(mode),
    stream = stream,
    volume = volume,
    noiseReduction = noiseReduction,
    input = input
)

fun UserCamerasMicrophoneModeParamsType.mapTo() = UserCamerasMicrophoneModeParams(
    enabled,
    mode?.value,
    stream,
    volume,
    noiseReduction,
    input
)
