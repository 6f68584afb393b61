/*
 * Converts a CameraTag model to a CameraTagType, unboxing the id with SafeUnbox.safe and copying
 * the name as is.
 */
package io.swagger.server.network.models

import io.swagger.server.model.CameraTag
import io.swagger.server.network.SafeUnbox

fun CameraTag.toCameraTagType(): CameraTagType {
    return CameraTagType(
        id = SafeUnbox.safe(id), name = name
    )
}
