/*
 * Builds a CameraMicrophoneType from a CameraMicrophone; the two flags and input go through
 * SafeUnbox.safe, whose results fill the non-nullable fields.
 */
@file:JvmName("CameraMicrophoneTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.CameraMicrophone
import io.swagger.server.network.SafeUnbox

fun CameraMicrophone.toCameraMicrophoneType(): CameraMicrophoneType {
    // Mode is copied unchanged because the target field accepts null.
    return CameraMicrophoneType(
        enabled = SafeUnbox.safe(this.isEnabled),
        mode = this.mode,
        noiseReduction = SafeUnbox.safe(this.isNoiseReduction),
        input = SafeUnbox.safe(this.input)
    )
}
