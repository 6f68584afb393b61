package unnamed

import ru.quadenex.videocomfort.model.AccessControlListWrapper.AccessControl

/**
 * What the account may do with cameras, from the role in its profile. A profile not loaded yet, or
 * one without a role, sets no limits (the server still checks each request).
 */
fun CameraCache.hasAccess(accessControl: AccessControl): Boolean {
    val role = getProfile()?.role ?: return true
    return role.permissions?.contains(accessControl.value) ?: false
}

fun CameraCache.canDownloadVideos() = hasAccess(AccessControl.DOWNLOAD_VIDEOS)

fun CameraCache.canManageCameras() = hasAccess(AccessControl.MANAGE_CAMERAS)

fun CameraCache.canManageCameraTariff() = hasAccess(AccessControl.MANAGE_CAMERA_TARIFF)

fun CameraCache.canRegisterCameras() = hasAccess(AccessControl.REGISTER_CAMERAS)

/** Server time in seconds, against which a camera's tariff state is judged (CameraType.getState). */
val CameraCache.stateContext: Double
    get() = System.currentTimeMillis() / 1000.0
