/*
 * Maps a CameraFragment model to CameraFragmentType, passing since and till each through
 * SafeUnbox.safe.
 */
package io.swagger.server.network.models

import io.swagger.server.model.CameraFragment
import io.swagger.server.network.SafeUnbox

fun CameraFragment.toCameraFragmentType(): CameraFragmentType {
    return CameraFragmentType(
            since = SafeUnbox.safe(this.since),
            till = SafeUnbox.safe(this.till)
    )
}
