/*
 * Serializable microphone settings: mode may be null, but the flags default to false and input
 * defaults to 0, so those fields are never null.
 */
package io.swagger.server.network.models

import io.swagger.server.model.CameraMicrophone
import java.io.Serializable

data class CameraMicrophoneType(
        val enabled: Boolean = false,
        val mode: CameraMicrophone.ModeEnum? = null,
        val noiseReduction: Boolean = false,
        val input: Int = 0
) : Serializable
