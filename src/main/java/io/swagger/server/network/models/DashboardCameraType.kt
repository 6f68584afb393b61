/*
 * Holds one camera's dashboard fields as nullable or defaulted values, so each mapper fills only
 * what its source has; isOnline alone is a var and can change after construction.
 */
package io.swagger.server.network.models

data class DashboardCameraType(
    val uid: String? = null,
    val name: String? = null,
    val sn: String? = null,
    val ip: String? = null,
    val directAccess: CameraDirectAccessType? = null,
    val screenshot: CameraScreenshotsType? = null,
    val cdnToken: String? = null,
    var isOnline: Boolean = false,
    val isAlive: Boolean = false,
    val share: CameraIndexShareType? = null,
    val favorite: Boolean = false,
    val kind: CameraType.KindEnum? = null,
    val transmissionMode: CameraType.TransmissionModeEnumType? = null,
    val tariffOptions: Any? = null,
    val scheduledState: Any? = null,
    val dvrType: CameraType.DvrTypeEnum? = null
)
