package unnamed

import android.os.SystemClock
import io.swagger.server.model.UserTariffPlan
import io.swagger.server.network.UserRolesPermissionsGetResponseType
import io.swagger.server.network.models.CameraGroupType
import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.SettingsType
import io.swagger.server.network.models.UserProfileGetResponseType
import ru.quadenex.videocomfort.screens.video.PlayerInput

/**
 * What the app keeps of the signed-in user's session in memory: the profile, role permissions,
 * tariff plans, server settings, the camera list and a pending app update. `clear` forgets all of
 * it (fresh start, logout).
 */
class CameraCache {

    @Volatile
    private var cameraList: List<CameraType> = emptyList()

    @Volatile
    private var camerasUpdatedAt = 0L

    @Volatile
    private var profile: UserProfileGetResponseType? = null

    @Volatile
    private var rolesPermissions: UserRolesPermissionsGetResponseType? = null

    @Volatile
    private var tariffPlans: List<UserTariffPlan> = emptyList()

    @Volatile
    private var settings: SettingsType? = null

    @Volatile
    private var appUpdate: AppUpdate? = null

    /** The event kinds, loaded by EstoreKindsProvider. */
    @Volatile
    var estoreKinds: EstoreKinds = EstoreKinds(null)

    /** The camera group tree as last fetched (CameraGroupsManager); null until fetched or after an edit. */
    @Volatile
    var cameraGroups: List<CameraGroupType>? = null

    /** The video screen's playback source (VideoFragment, VideoViewModel). */
    @JvmField
    @Volatile
    var playerInput: PlayerInput = PlayerInput.CLOUD

    /** Now, in seconds, as the video screen compares it with a camera's archive state. */
    fun getCurrentTime(): Double = System.currentTimeMillis() / 1000.0

    /** Per-camera values the camera screens keep between visits (MemoryCardFragment). */
    val settingsStore = CameraSettingsStore()

    /** The cameras as last loaded, in server order. */
    val cameras: List<CameraType>
        get() = cameraList

    @Synchronized
    fun updateCameras(cameras: List<CameraType>) {
        cameraList = ArrayList(cameras)
        camerasUpdatedAt = SystemClock.elapsedRealtime()
    }

    /** Replaces the camera with the same uid, or adds it. */
    @Synchronized
    fun updateCamera(camera: CameraType) {
        val list = ArrayList(cameraList)
        val index = list.indexOfFirst { it.uid == camera.uid }
        if (index >= 0) list[index] = camera else list.add(camera)
        cameraList = list
    }

    @Synchronized
    fun removeCamera(cameraUid: String) {
        cameraList = cameraList.filter { it.uid != cameraUid }
    }

    fun getCameraByUid(cameraUid: String): CameraType? = cameraList.firstOrNull { it.uid == cameraUid }

    fun getCameraOrNull(cameraUid: String): CameraType? = getCameraByUid(cameraUid)

    fun hasCameras(): Boolean = cameraList.isNotEmpty()

    /** The camera is the one last opened (AppPreferences2.getLastCameraUid). */
    fun isCameraSelected(cameraUid: String): Boolean = cameraUid == AppPreferences2.getLastCameraUid()

    /** The camera list was loaded less than a minute ago. */
    fun isUpToDate(): Boolean =
        camerasUpdatedAt != 0L && SystemClock.elapsedRealtime() - camerasUpdatedAt < UP_TO_DATE_MILLIS

    fun getProfile(): UserProfileGetResponseType? = profile

    fun setProfile(profile: UserProfileGetResponseType?) {
        this.profile = profile
    }

    fun hasUserProfile(): Boolean = profile != null

    /** A user is signed in: there is a token and the profile has been loaded. */
    fun isAuthorized(): Boolean = !AppPreferences2.getToken().isNullOrEmpty() && profile != null

    fun getRolesPermissions(): UserRolesPermissionsGetResponseType? = rolesPermissions

    fun setRolesPermissions(rolesPermissions: UserRolesPermissionsGetResponseType?) {
        this.rolesPermissions = rolesPermissions
    }

    fun getTariffPlans(): List<UserTariffPlan> = tariffPlans

    fun setTariffPlans(tariffPlans: List<UserTariffPlan>) {
        this.tariffPlans = ArrayList(tariffPlans)
    }

    fun storeSettings(settings: SettingsType?) {
        this.settings = settings
    }

    fun getCachedSettings(): SettingsType? = settings

    fun getAppUpdate(): AppUpdate? = appUpdate

    fun setAppUpdate(appUpdate: AppUpdate?) {
        this.appUpdate = appUpdate
    }

    @Synchronized
    fun clear() {
        cameraList = emptyList()
        camerasUpdatedAt = 0L
        profile = null
        rolesPermissions = null
        tariffPlans = emptyList()
        settings = null
        appUpdate = null
        estoreKinds = EstoreKinds(null)
        cameraGroups = null
        settingsStore.clear()
    }

    private companion object {
        const val UP_TO_DATE_MILLIS = 60_000L
    }
}
