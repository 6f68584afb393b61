/*
 * Mutable holder for a camera, a start value and the camera's low-traffic mode, all nullable.
 */
package unnamed

import io.swagger.server.network.models.CameraType

data class CameraData(
    var camera: CameraType? = null,
    var start: Double? = null,
    var lowTrafficMode: CameraType.LowTrafficMode? = null
)
