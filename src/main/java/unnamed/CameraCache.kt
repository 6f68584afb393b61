package unnamed

import io.swagger.server.network.models.CameraGroupType
import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.SettingsType
import io.swagger.server.network.models.UserProfileGetResponseType
import java.util.Collections
import javax.inject.Inject
import javax.inject.Singleton
import ru.quadenex.videocomfort.model.AccessControlListWrapper.AccessControl

/**
 * What the session knows of the account: its cameras, camera groups, server settings and profile.
 * Filled by the repositories as replies arrive; cleared on logout and after group edits, so the next
 * read goes to the server.
 */
@Singleton
class CameraCache @Inject constructor() {

    /** The cameras list is iterated under its own lock (see CameraUtils.findCameraInList). */
    @Volatile
    var cameras: MutableList<CameraType>? = null
        private set

    @Volatile
    var cameraGroups: List<CameraGroupType>? = null

    @Volatile
    var settings: SettingsType? = null

    @Volatile
    var userProfile: UserProfileGetResponseType? = null

    /** Server time in seconds, against which a camera's tariff state is judged. */
    val stateContext: Double
        get() = System.currentTimeMillis() / 1000.0

    fun hasUserProfile() = userProfile != null

    fun isUpToDate() = cameras != null

    fun hasCameras() = !cameras.isNullOrEmpty()

    fun updateCameras(list: List<CameraType>) {
        cameras = Collections.synchronizedList(list.toMutableList())
    }

    /** Replaces the camera with the same uid; a camera not known yet is added. */
    fun updateCamera(camera: CameraType) {
        val list = cameras ?: return updateCameras(listOf(camera))
        synchronized(list) {
            val index = list.indexOfFirst { it.uid == camera.uid }
            if (index >= 0) list[index] = camera else list.add(camera)
        }
    }

    fun getCameraByUid(uid: String?): CameraType? {
        val list = cameras ?: return null
        if (uid == null) return null
        synchronized(list) {
            return list.firstOrNull { uid.equals(it.uid, ignoreCase = true) }
        }
    }

    fun removeCamera(uid: String?) {
        val list = cameras ?: return
        synchronized(list) { list.removeAll { it.uid == uid } }
    }

    fun clear() {
        cameras = null
        cameraGroups = null
    }

    /** A role lists what its users may do; an account without a role (or not loaded yet) may do all. */
    fun hasAccess(accessControl: AccessControl): Boolean {
        val role = userProfile?.role ?: return true
        return role.permissions?.contains(accessControl.value) ?: false
    }
}

fun CameraCache.canDownloadVideos() = hasAccess(AccessControl.DOWNLOAD_VIDEOS)

fun CameraCache.canManageCameras() = hasAccess(AccessControl.MANAGE_CAMERAS)

fun CameraCache.canManageCameraTariff() = hasAccess(AccessControl.MANAGE_CAMERA_TARIFF)

fun CameraCache.canRegisterCameras() = hasAccess(AccessControl.REGISTER_CAMERAS)

fun CameraCache.canReadTenants() = hasAccess(AccessControl.READ_TENANTS)

fun CameraCache.canManageTenants() = hasAccess(AccessControl.MANAGE_TENANTS)
