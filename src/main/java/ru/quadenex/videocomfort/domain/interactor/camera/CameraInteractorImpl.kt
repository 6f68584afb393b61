/*
 * Wraps a camera repository with reactive queries and commands for camera lists, single cameras,
 * clip counts, power, renaming, deletion, attaching, the dashboard and stream keep-alive.
 * Single-camera reads try the repository's cached copy first and fall back to a network fetch.
 * Rename and delete push the camera uid into publish relays, which observeCurrentName and
 * observeCurrentUid expose on the main thread. A PublishRelay replays nothing, so subscribers see
 * only events emitted after they subscribe. Deletion and observeCameraList also keep the geofence
 * helper's camera set in step.
 */
package ru.quadenex.videocomfort.domain.interactor.camera

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.swagger.server.CollectionFormats
import io.swagger.server.model.UserCamerasModePutParams
import io.swagger.server.model.UserCamerasUpdateBody
import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.UserCamerasAttachParamsType
import io.swagger.server.network.models.UserCamerasAttachResponseType
import io.swagger.server.network.models.UserDashboardResponseType
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import ru.quadenex.core.di.scope.ApplicationScope
import org.joda.time.DateTimeZone
import unnamed.CameraRepository
import unnamed.CameraRepository3
import unnamed.GeofenceHelper
import unnamed.Page
import unnamed.SingleZipper

// One per app: the screens that change a camera and those that list cameras share its relays.
@ApplicationScope
class CameraInteractorImpl @Inject constructor(
        private val cameraRepository: CameraRepository3,
        private val geofenceHelper: GeofenceHelper
) : CameraRepository {
    /**
     * Receives the uid of each camera removed through deleteCamera.
     */
    private val deletedRelay: PublishRelay<String> = PublishRelay.create()
    /**
     * hide() stops callers from casting back to the relay and pushing values themselves.
     */
    private val cameraDeleted: Observable<String> = deletedRelay.hide().observeOn(AndroidSchedulers.mainThread())
    /**
     * Receives the uid of each camera renamed through renameCamera.
     */
    private val updatedRelay: PublishRelay<String> = PublishRelay.create()
    private val cameraUpdated: Observable<String> = updatedRelay.hide().observeOn(AndroidSchedulers.mainThread())

    /**
     * Emits deleted camera uids, not a current uid.
     */
    override fun observeCurrentUid(): Observable<String> {
        return cameraDeleted
    }

    /**
     * On success, hands the geofence helper every non-null uid in the list; cameras without a uid
     * are left out of geofencing.
     */
    override fun observeCameraList(): Single<List<CameraType>> {
        return cameraRepository.getCameras(false)
                .doOnSuccess { cameraList ->
                    geofenceHelper.updateCameraUids(cameraList.mapNotNull { it.uid })
                }
    }

    override fun observeCameras(): Single<List<CameraType>> = getCameras()

    /**
     * The variant used by every clip-count query below.
     */
    fun getCameras(): Single<List<CameraType>> = cameraRepository.getCameras(true)

    /**
     * concatMapSingle keeps the list order. Used clips are total minus remaining: total 10,
     * remaining 3 gives used 7. One failed lookup fails the whole list.
     */
    override fun observeRemainingClips(): Single<List<CameraRepository.RemainingClipsInfo>> = getCameras()
            .flatMap { cameras ->
                Observable.fromIterable(cameras.mapNotNull { it.uid })
                        .concatMapSingle { uid ->
                            SingleZipper.instance.zip(getRemainingClips(uid), getTotalClips(uid))
                                    .map { (remaining, total) ->
                                        CameraRepository.RemainingClipsInfo(
                                                uid,
                                                remaining,
                                                total - remaining,
                                                total
                                        )
                                    }
                        }
                        .toList()
            }

    /**
     * first() throws NoSuchElementException when no uid matches, which fails the Single.
     */
    override fun observeCameraById(cameraUid: String): Single<CameraType> {
        return cameraRepository.getCameras(false)
                .map { cameraList ->
                    cameraList.first { it.uid == cameraUid }
                }
    }

    /**
     * True when remaining clips summed over all cameras exceed zero: 0 + 2 gives true. An empty
     * camera list sums to 0, so the result is false.
     */
    override fun observeLoading(): Single<Boolean> {
        return remainingClipsCount()
                .map { it > 0 }
    }

    /**
     * Emits renamed camera uids, not names.
     */
    override fun observeCurrentName(): Observable<String> {
        return cameraUpdated
    }

    /**
     * flatMapSingle may finish lookups out of order, so the result need not follow the list order.
     * Each count is paired with the first camera having that uid, and only cameras with more than
     * zero remaining clips are kept.
     */
    override fun observeActiveCameras(): Single<List<CameraType>> = getCameras()
            .flatMap { cameras ->
                Observable.fromIterable(cameras.mapNotNull { it.uid })
                        .flatMapSingle { uid ->
                            getRemainingClips(uid)
                                    .map { remained -> remained to cameras.first { it.uid == uid } }
                        }
                        .toList()
                        .map { cameraInfo ->
                            cameraInfo.filter { it.first > 0 }
                                    .map { it.second }
                        }
            }

    /**
     * Sum of remaining clips over cameras with a uid; an empty list yields 0.
     */
    fun remainingClipsCount(): Single<Int> = getCameras()
            .map { cameraList -> cameraList.mapNotNull { it.uid } }
            .flatMap {
                Observable.fromIterable(it)
                        .flatMapSingle { getRemainingClips(it) }
                        .toList()
            }
            .map { it.sum() }

    override fun setCameraPower(
            cameraUid: String,
            turnOn: Boolean
    ): Observable<CameraType> {
        // Only the two fixed modes are reachable here.
        val mode = if (turnOn) UserCamerasModePutParams.ModeEnum.ALWAYS_ON
        else UserCamerasModePutParams.ModeEnum.ALWAYS_OFF
        return cameraRepository.setCameraMode(cameraUid, UserCamerasModePutParams(mode, null))
    }

    override fun renameCamera(cameraUid: String, name: String): Observable<CameraType> {
        val body = UserCamerasUpdateBody()
        body.name = name
        return cameraRepository.updateCamera(cameraUid, body)
                .doOnNext {
                    // Fires once per item the update emits, after that item arrives.
                    updatedRelay.accept(cameraUid)
                }
    }

    /**
     * Works on the cached camera only and makes no request. With clipsRemaining 4, clipsCount
     * becomes 3. Nothing changes if the camera isn't cached, has no clips left, or has no
     * tariffRemainder.
     */
    override fun forgetCamera(uid: String) {
        getCamera(uid)?.let {
            if (it.clipsRemaining > 0) {
                it.tariffRemainder?.clipsCount = it.clipsRemaining - 1
            }
        }
    }

    /**
     * Null when the repository has no cached copy.
     */
    override fun getCamera(cameraUid: String): CameraType? = cameraRepository.getCameraOrNull(cameraUid)

    override fun fetchCamera(cameraUid: String): Observable<CameraType> = cameraRepository.getCamera2(cameraUid)

    /**
     * firstOrError fails with NoSuchElementException if the fetch completes without emitting.
     */
    fun getRemainingClips(cameraUid: String): Single<Int> = (getCamera(cameraUid)
            ?.let { Single.just(it) }
            ?: fetchCamera(cameraUid).firstOrError())
            .map { it.clipsRemaining }

    fun getTotalClips(cameraUid: String): Single<Int> = (getCamera(cameraUid)
            ?.let { Single.just(it) }
            ?: fetchCamera(cameraUid).firstOrError())
            .map { it.totalClips }

    override fun deleteCamera(cameraUid: String): Observable<CameraType.KindEnum> {
        // Throws at call time, before any Observable exists, so callers must catch it directly.
        // The camera is read first so its kind can still be emitted once deletion has removed it.
        val camera = getCamera(cameraUid)
                ?: throw Throwable("Camera with id $cameraUid not found in cache!")

        return cameraRepository.deleteCamera(cameraUid)
                .doOnNext {
                    // Geofencing is dropped before listeners hear of the deletion.
                    geofenceHelper.removeCamera(cameraUid)
                    deletedRelay.accept(cameraUid)
                }
                .map { camera.kind }
    }

    /**
     * The offset is the default zone's current offset in minutes: +3 h is 10,800,000 ms, which
     * gives 180.
     */
    override fun attachCameraToUser(
            cameraGroupId: Int?,
            regHash: String?,
            serialNumber: String?,
            macAddress: String?
    ): Observable<UserCamerasAttachResponseType> =
            cameraRepository.attachCamera(UserCamerasAttachParamsType(
                    serialNumber,
                    macAddress,
                    regHash,
                    DateTimeZone.getDefault().getOffset(null) / 60_000,
                    cameraGroupId
            ))
                    .doOnNext {
                        // An answer without a camera uid is turned into an error so that retryWhen
                        // can react to it.
                        if (it.responseCameraUid == null) {
                            throw WaitingThrowable()
                        }
                    }
                    .retryWhen { errorObservable ->
                        errorObservable.flatMap { throwable ->
                            if (throwable is WaitingThrowable) {
                                // Re-sends the whole attach request after 5 seconds, with no limit
                                // on attempts.
                                Observable.timer(5, TimeUnit.SECONDS)
                            } else {
                                // Any other error ends the stream.
                                Observable.error(throwable)
                            }
                        }
                    }

    /**
     * Passes every filter straight through to the repository.
     */
    override fun userDashboard(
            cameraGroupId: Int?,
            dvrId: Int?,
            favorite: Boolean?,
            shared: Boolean?,
            names: String?,
            tags: CollectionFormats.CSVParams?,
            sortOrder: String?,
            offset: Int?,
            limit: Int?
    ): Single<Page<UserDashboardResponseType>> =
            cameraRepository.userDashboard(cameraGroupId, dvrId, favorite, shared, names, tags, sortOrder, offset, limit)

    override fun prepareTranslations(
            camera: CameraType,
            onTranslationReady: () -> Unit
    ): Completable {
        // The callback fires only after the first successful refresh
        val retriesCount = AtomicInteger(0)
        // Ticks at once and then every 297 seconds. The Completable never completes on its own, so
        // callers must dispose it to stop. An error on any tick ends it.
        return Flowable.interval(0, 297, TimeUnit.SECONDS)
                .flatMapCompletable {
                    // The camera must have a uid, otherwise !! throws.
                    cameraRepository.setStreamTimeout(camera.uid!!, 600)
                            .doOnComplete {
                                // The counter outlives each tick, so only the first completion
                                // reaches 1.
                                if (retriesCount.incrementAndGet() == 1) {
                                    onTranslationReady()
                                }
                            }
                }
    }

    // Signals that the camera is not attached yet, so the request is retried
    private class WaitingThrowable : Throwable()

    companion object
}
