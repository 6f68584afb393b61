/*
 * Builds a CameraChannelType from a CameraChannel, keeping uid as is and passing stream through
 * SafeUnbox.safe.
 */
@file:JvmName("CameraChannelTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.CameraChannel
import io.swagger.server.network.SafeUnbox

fun CameraChannel.toCameraChannelType(): CameraChannelType {
    return CameraChannelType(
    uid = this.uid,
    stream = SafeUnbox.safe(this.stream)
    )
}
