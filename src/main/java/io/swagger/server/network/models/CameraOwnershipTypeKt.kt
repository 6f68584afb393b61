/*
 * Converts a CameraOwnership model into a CameraOwnershipType, passing each of its five fields
 * through SafeUnbox.safe.
 */
package io.swagger.server.network.models

import io.swagger.server.model.CameraOwnership
import io.swagger.server.network.SafeUnbox

fun CameraOwnership.toCameraOwnershipType(): CameraOwnershipType {
    // Arguments are positional, so their order must match the CameraOwnershipType constructor.
    return CameraOwnershipType(
        SafeUnbox.safe(favorite),
        SafeUnbox.safe(pushEnabled),
        SafeUnbox.safe(pushSnoozed),
        SafeUnbox.safe(pushSnoozedTill),
        SafeUnbox.safe(pushSnoozedSeconds)
    )
}
