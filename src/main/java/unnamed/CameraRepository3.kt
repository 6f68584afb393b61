/*
 * Declares the camera data operations: availability checks, single and list lookups, attaching,
 * deleting, mode and field updates, stream timeout, stream information and a paged dashboard
 * query. Almost every result is an RxJava type (Maybe, Single, Observable or Completable).
 * getCameraOrNull is the exception: it returns a nullable CameraType directly, with no Rx wrapper.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.swagger.server.CollectionFormats
import io.swagger.server.model.UserCamerasModePutParams
import io.swagger.server.model.UserCamerasUpdateBody
import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.UserCamerasAttachParamsType
import io.swagger.server.network.models.UserCamerasAttachResponseType
import io.swagger.server.network.models.UserDashboardResponseType

interface CameraRepository3 {

    fun checkCameraAvailable(camera: CameraType): Maybe<Boolean>
    fun getCameraOrNull(cameraUid: String): CameraType?
    fun getCamera2(cameraUid: String): Observable<CameraType>
    fun getCameras(checkCache: Boolean): Single<List<CameraType>>
    fun attachCamera(body: UserCamerasAttachParamsType): Observable<UserCamerasAttachResponseType>
    fun setStreamTimeout(cameraUid: String, seconds: Int): Completable
    fun deleteCamera(cameraUid: String): Observable<ResponseOkType>
    fun setCameraMode(cameraUid: String, body: UserCamerasModePutParams): Observable<CameraType>
    fun updateCamera(cameraUid: String, body: UserCamerasUpdateBody): Observable<CameraType>
    /**
     * Both the uid and the start parameter are nullable here, unlike the other per-camera calls,
     * which require a non-null uid.
     */
    fun getStreamInfo(cameraUid: String?, startParam: Double?): Single<CameraData>
    /**
     * Every filter and paging argument is nullable, and the results come back wrapped in a Page of
     * dashboard entries.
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
    ): Single<Page<UserDashboardResponseType>>
}
