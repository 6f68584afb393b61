/*
 * Defines the camera data contract. Reads of lists, a single camera, the loading flag and clip
 * quotas come back as Single. Commands that change a camera, and the current uid and name, come
 * back as Observable. Dashboard paging and attaching a camera to the user use the same split.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import io.swagger.server.CollectionFormats
import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.UserCamerasAttachResponseType
import io.swagger.server.network.models.UserDashboardResponseType

interface CameraRepository {
    fun observeCameraList(): Single<List<CameraType>>
    fun observeCameras(): Single<List<CameraType>>
    fun observeActiveCameras(): Single<List<CameraType>>
    fun observeCameraById(cameraUid: String): Single<CameraType>
    fun observeLoading(): Single<Boolean>
    /**
     * Synchronous lookup that may return null; fetchCamera is the variant that answers through
     * an Observable.
     */
    fun getCamera(cameraUid: String): CameraType?
    fun fetchCamera(cameraUid: String): Observable<CameraType>
    fun setCameraPower(cameraUid: String, turnOn: Boolean): Observable<CameraType>
    fun renameCamera(cameraUid: String, name: String): Observable<CameraType>
    /**
     * Emits the deleted camera's CameraType.KindEnum, not the whole camera.
     */
    fun deleteCamera(cameraUid: String): Observable<CameraType.KindEnum>
    fun observeRemainingClips(): Single<List<RemainingClipsInfo>>
    /**
     * onTranslationReady is given alongside the Completable and is separate from its completion
     * signal.
     */
    fun prepareTranslations(camera: CameraType, onTranslationReady: () -> Unit): Completable
    /**
     * Every filter defaults to null and limit defaults to 50, so a bare call asks for 50 dashboard
     * entries with no filters and no offset.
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
            Single<Page<UserDashboardResponseType>>
    fun attachCameraToUser(cameraGroupId: Int?,
                           regHash: String?,
                           serialNumber: String?,
                           macAddress: String?):
            Observable<UserCamerasAttachResponseType>

    /**
     * Returns Unit, unlike the other calls, so a caller gets no stream that reports completion or
     * failure.
     */
    fun forgetCamera(uid: String)
    fun observeCurrentUid(): Observable<String>
    fun observeCurrentName(): Observable<String>
    /**
     * Clip counts for one camera uid; nothing here checks that remaining and used add up to total.
     */
    data class RemainingClipsInfo(
            val uid: String,
            val remaining: Int,
            val used: Int,
            val total: Int
    )
}
