package unnamed

import io.swagger.server.CollectionFormats
import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.UserCamerasAttachResponseType
import io.swagger.server.network.models.UserDashboardResponseType

interface CameraRepository {
    fun observeCameraList(): kp1<List<CameraType>>
    fun observeCameras(): kp1<List<CameraType>>
    fun observeActiveCameras(): kp1<List<CameraType>>
    fun observeCameraById(cameraUid: String): kp1<CameraType>
    fun observeLoading(): kp1<Boolean>
    /**
     * Synchronous lookup that may return null; fetchCamera is the variant that answers through
     * z21.
     */
    fun getCamera(cameraUid: String): CameraType?
    fun fetchCamera(cameraUid: String): z21<CameraType>
    fun setCameraPower(cameraUid: String, turnOn: Boolean): z21<CameraType>
    fun renameCamera(cameraUid: String, name: String): z21<CameraType>
    fun deleteCamera(cameraUid: String): z21<CameraType.KindEnum>
    fun observeRemainingClips(): kp1<List<RemainingClipsInfo>>
    fun prepareTranslations(camera: CameraType, onTranslationReady: () -> Unit): wk
    /**
     * Every filter defaults to null and only the page size has a default, so a bare call still
     * requests pages of 50 entries.
     */
    fun userDashboard(cameraGroupId: Int? = null,
                      dvrId: Int? = null,
                      favorite: Boolean? = null,
                      shared: Boolean? = null,
                      names: String? = null,
                      tags: CollectionFormats.CSVParams? = null,
                      sortOrder: String? = null,
                      offset: Int? = null,
                      limit: Int? = 50):
            kp1<Page<UserDashboardResponseType>>
    /**
     * All four identifiers are nullable, so callers may pass only those they have.
     */
    fun attachCameraToUser(cameraGroupId: Int?,
                           regHash: String?,
                           serialNumber: String?,
                           macAddress: String?):
            z21<UserCamerasAttachResponseType>

    fun forgetCamera(uid: String)
    fun observeCurrentUid(): z21<String>
    fun observeCurrentName(): z21<String>
    /**
     * Clip quota for one camera, keyed by its uid.
     */
    data class RemainingClipsInfo(
            val uid: String,
            val remaining: Int,
            val used: Int,
            val total: Int
    )
}
