/*
 * Serializable snapshot of a memory card: its state, a message, an update time kept as a string,
 * and nullable Long capacity, used and junk sizes.
 */
package io.swagger.server.network.models

import io.swagger.server.model.CameraMemoryCardState
import java.io.Serializable

data class CameraMemoryCardStateType(
        var updatedAt: String? = null,
        var state: CameraMemoryCardState.StateEnum? = null,
        val message: String? = null,
        var capacity: Long? = null,
        var used: Long? = null,
        var junk: Long? = null
) : Serializable
