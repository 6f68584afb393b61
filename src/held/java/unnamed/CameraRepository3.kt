package unnamed

import io.swagger.server.CollectionFormats
import io.swagger.server.model.UserCamerasModePutParams
import io.swagger.server.model.UserCamerasUpdateBody
import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.UserCamerasAttachParamsType
import io.swagger.server.network.models.UserCamerasAttachResponseType
import io.swagger.server.network.models.UserDashboardResponseType

interface CameraRepository3 {

    fun checkCameraAvailable(camera: CameraType): Maybe2<Boolean>
    /**
     * Nullable and non-reactive, unlike getCamera2, so callers must handle a null result.
     */
    fun getCameraOrNull(cameraUid: String): CameraType?
    fun getCamera2(cameraUid: String): Observe3<CameraType>
    fun getCameras(checkCache: Boolean): Single2<List<CameraType>>
    fun attachCamera(body: UserCamerasAttachParamsType): Observe3<UserCamerasAttachResponseType>
    fun setStreamTimeout(cameraUid: String, seconds: Int): Completable2
    fun deleteCamera(cameraUid: String): Observe3<ResponseOkType>
    fun setCameraMode(cameraUid: String, body: UserCamerasModePutParams): Observe3<CameraType>
    fun updateCamera(cameraUid: String, body: UserCamerasUpdateBody): Observe3<CameraType>
    /**
     * Both arguments are nullable, so implementations must accept a missing uid or start.
     */
    fun getStreamInfo(cameraUid: String?, startParam: Double?): Single2<CameraData>
    /**
     * Every filter, the offset and the limit are nullable, and the result comes wrapped in a Page.
     */
    fun userDashboard(
            cameraGroupId: Int?,
            dvrId: Int?,
            favorite: Boolean?,
            shared: Boolean?,
            names: String?,
            tags: CollectionFormats.CSVParams?,
            sortOrder: String?,
            offset: Int?,
            limit: Int?
    ): Single2<Page<UserDashboardResponseType>>
}
