/*
 * Copies a MiniCameraGroup's id into a serializable MiniCameraGroupType, unboxing it to a plain
 * Int through SafeUnbox.safe.
 */
package io.swagger.server.network.models

import io.swagger.server.model.MiniCameraGroup
import io.swagger.server.network.SafeUnbox
import java.io.Serializable

fun MiniCameraGroup.toMiniCameraGroupType(): MiniCameraGroupType {
    return MiniCameraGroupType(
        id = SafeUnbox.safe(id),
    )
}

data class MiniCameraGroupType(
    var id: Int = 0,
) : Serializable
