/*
 * Converts a MiniCamera model into a MiniCameraType, copying only its uid.
 */
package io.swagger.server.network.models

import io.swagger.server.model.MiniCamera

fun MiniCamera.toMiniCameraType() = MiniCameraType(
    uid = uid,
)
