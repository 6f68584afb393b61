/*
 * Converts a CameraDirectAccess model into CameraDirectAccessType, passing isEnabled through
 * SafeUnbox.safe.
 */
package io.swagger.server.network.models

import io.swagger.server.model.CameraDirectAccess
import io.swagger.server.network.SafeUnbox

fun CameraDirectAccess.toCameraDirectAccessType(): io.swagger.server.network.models.CameraDirectAccessType = io.swagger.server.network.models.CameraDirectAccessType(
        isEnabled = SafeUnbox.safe(this.isEnabled),
)
