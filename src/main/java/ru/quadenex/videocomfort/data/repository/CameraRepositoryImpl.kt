/*
 * Serves camera data by pairing remote camera API calls with a local camera cache and stored
 * last-camera preferences. Camera lists load page by page with retries, each page request shared
 * through a keyed request cache, and the full load is shared lazily so overlapping callers reuse
 * it while it fills the cache. Single-camera reads and changes refresh the cache after the server
 * answers, and updates also broadcast a camera-updated event. Stream info picks a camera from the
 * requested uid, the last watched camera or the first cached camera, demands the watch-live
 * permission and stores the choice.
 */
package ru.quadenex.videocomfort.data.repository

import io.swagger.server.CollectionFormats
import io.swagger.server.model.UserCamerasModePutParams
import io.swagger.server.model.UserCamerasUpdateBody
import io.swagger.server.model.UserTariffPlan
import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.UserCamerasAttachParamsType
import io.swagger.server.network.models.UserCamerasAttachResponseType
import io.swagger.server.network.models.UserCamerasCdnTokenGetResponseType
import io.swagger.server.network.models.UserCamerasIndexResponseType
import io.swagger.server.network.models.UserDashboardResponseType
import io.swagger.server.network.models.lowTrafficMode
import io.swagger.server.network.models.mapTo
import io.swagger.server.network.models.withUtoken
import io.swagger.server.network.repository.UserApiRepository
import io.swagger.server.network.repository.UserCamerasApiRepository
import javax.inject.Inject
import ru.quadenex.videocomfort.broadcast.CameraUpdated
import ru.quadenex.videocomfort.data.exception.local.video.NoCameraException
import ru.quadenex.videocomfort.data.exception.local.video.NoLiveException
import ru.quadenex.videocomfort.utility.retryWithDelay
import unnamed.AppPreferences2 as AppPreferences
import unnamed.CameraCache
import unnamed.CameraCdnTokenApi
import unnamed.CameraData
import unnamed.CameraRepository3
import unnamed.hasAccess
import ru.quadenex.videocomfort.model.AccessControlListWrapper.AccessControl
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import unnamed.KeyedCache
import unnamed.Page
import unnamed.RequestKey
import unnamed.UserProfileProvider
import unnamed.CameraUtils.findCameraInList
import unnamed.CameraUtils.removeCamera
import unnamed.shareSingle

class CameraRepositoryImpl @Inject constructor(
    private val cdnTokenRepository: CameraCdnTokenApi,
    private val userCamerasApiRepository: UserCamerasApiRepository,
    private val userApiRepository: UserApiRepository,
    private val profileRepository: UserProfileProvider,
    private val cache: CameraCache,
    private val requestCache: KeyedCache
) : CameraRepository3 {

    /**
     * Built once per instance; share() only joins subscribers that overlap, so after a load
     * completes the next subscriber starts a new subscription from page 1, which writes the cache
     * again.
     */
    private val allCamerasObservable = lazy {
        getCamerasPageFor(1, allCamerasFirstPageSize)
            .doOnSuccess { cache.updateCameras(it) }
            .toObservable()
            .share()
    }

    private fun getAllCamerasObservable() = allCamerasObservable.value

    /**
     * Yields true when the plan slug starts with the prefix ignoring case, so "NoArchive-basic"
     * gives true and a null slug gives false; with no matching plan the Maybe is empty.
     */
    override fun checkCameraAvailable(camera: CameraType): Maybe<Boolean> {
        return getTariffPlanInfo(camera)
            .map { tariffPlan ->
                val tariffPlanSlug = tariffPlan.slug
                if (tariffPlanSlug != null && tariffPlanSlug.startsWith(noArchivePlanSlugPrefix, true)
                ) {
                    return@map true
                }
                return@map false
            }
    }

    /**
     * Plans from getUserTariffPlans(false) are consulted only when the list from
     * getUserTariffPlans(true) has no plan with the camera's tariff id.
     */
    fun getTariffPlanInfo(camera: CameraType): Maybe<UserTariffPlan> {
        return getTariffPlanForCamera(profileRepository.getUserTariffPlans(true), camera)
            .switchIfEmpty(getTariffPlanForCamera(profileRepository.getUserTariffPlans(false), camera))
    }

    private fun getTariffPlanForCamera(
        tariffPlanListSingle: Single<List<UserTariffPlan>>,
        camera: CameraType
    ): Maybe<UserTariffPlan> {
        return tariffPlanListSingle
            .flatMapMaybe { tariffPlans -> Maybe.fromCallable<UserTariffPlan> { tariffPlans.find { it.id == camera.tariffPlanInfo?.id } } }
    }

    /**
     * Filters the index to this one uid and keeps the first camera; an empty or missing list
     * becomes an error, and the found camera is written to the cache.
     */
    override fun getCamera2(cameraUid: String): Observable<CameraType> {
        return userCamerasApiRepository.userCamerasIndexV2(
            null, CollectionFormats.CSVParams(cameraUid), null, null, null, null, null, null, null
        )
            .toObservable()
            .map { it.cameras?.getOrNull(0) ?: throw Throwable("Camera list is empty!") }
            .doOnNext { cache.updateCamera(it) }
    }

    override fun attachCamera(body: UserCamerasAttachParamsType): Observable<UserCamerasAttachResponseType> {
        return userCamerasApiRepository.userCamerasAttach(body).map { it.mapTo() }
    }

    override fun deleteCamera(cameraUid: String): Observable<ResponseOkType> {
        return userCamerasApiRepository.deleteCamera(cameraUid)
            .doOnNext { removeCamera(cache, cameraUid) }
    }

    override fun setCameraMode(cameraUid: String, body: UserCamerasModePutParams): Observable<CameraType> {
        // The mode response is discarded; the camera is fetched again so callers get, and the
        // cache holds, the server's new state, but no update event is sent.
        return userCamerasApiRepository.userCamerasModePut(cameraUid, body).flatMap { getCamera2(cameraUid) }
    }

    override fun updateCamera(cameraUid: String, body: UserCamerasUpdateBody): Observable<CameraType> {
        return userCamerasApiRepository.userCamerasUpdate(cameraUid, body)
            .flatMap { getCamera2(cameraUid) }
            .doOnNext {
                // getCamera2 already cached the camera; only this path broadcasts the change.
                cache.updateCamera(it)
                CameraUpdated().setCameraUid(cameraUid).send()
            }
    }

    override fun getCameras(checkCache: Boolean): Single<List<CameraType>> {
        val cachedList = cache.cameras
        // The cache is used only when asked for, non-empty and up to date; otherwise the shared
        // full load runs.
        return if (checkCache && cachedList.isNotEmpty() && cache.isUpToDate()) {
            Single.just(cachedList)
        } else {
            getAllCamerasFirst()
        }
    }

    override fun getCameraOrNull(cameraUid: String): CameraType? {
        return cache.getCameraByUid(cameraUid)
    }

    override fun getStreamInfo(cameraUid: String?, startParam: Double?): Single<CameraData> {
        fun getCamera(): CameraData? {
            val cameraData = buildCameraData(cameraUid, startParam)
            // buildCameraData always returns an object, so a missing camera is turned into null to
            // make the Maybe below empty.
            return if (cameraData.camera != null) cameraData else null
        }

        // Cached camera first, then a single request for it; errors turn into an empty result
        val cameraMaybe: Maybe<CameraType> = cameraUid?.let {
            val cameraFromCache = getCameraOrNull(it)
            when {
                cameraFromCache != null -> Maybe.just(cameraFromCache)
                else -> getCamera2(it).firstElement().onErrorResumeNext(Maybe.empty<CameraType>())
            }
        } ?: Maybe.empty()

        return when {
            // Without live access the NoLiveException error passes straight through, since
            // switchIfEmpty reacts only to an empty result; the fetched camera is not used
            // directly, getCamera re-reads the cache that getCamera2 filled.
            cache.hasAccess(AccessControl.WATCH_LIVE) -> cameraMaybe
                .flatMap {
                    Maybe.fromCallable<CameraData> { getCamera() }
                }
            else -> Maybe.error<CameraData>(NoLiveException())
        }
            .switchIfEmpty(
                getAllCamerasFirst()
                    .map {
                        // Runs after a full reload; if the cache still yields no camera at all the
                        // stream fails with NoCameraException.
                        getCamera() ?: throw NoCameraException()
                    }
            )
    }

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
    ): Single<Page<UserDashboardResponseType>> {
        // A failed CDN token request is replaced by an empty token response so the dashboard still
        // loads, and then its utoken may be null.
        return Observables.zip(
            userApiRepository.userDashboard(
                cameraGroupId, dvrId, favorite, shared, names, tags, sortOrder, offset, limit
            ),
            cdnTokenRepository.getCdnToken().onErrorReturnItem(UserCamerasCdnTokenGetResponseType())
        )
            .firstOrError()
            .map {
                val dashboard = it.first
                val tokenResponse = it.second
                // Wraps the single dashboard in a page, with missing offset, limit or total read
                // as 0.
                Page.of(
                    listOf(dashboard.withUtoken(tokenResponse.utoken)),
                    dashboard.offset ?: 0,
                    dashboard.limit ?: 0,
                    dashboard.total ?: 0
                )
            }
    }

    override fun setStreamTimeout(cameraUid: String, seconds: Int): Completable {
        return userCamerasApiRepository.requestOnDemandLiveOnlyCameraEnableLive(cameraUid, seconds)
    }

    private fun getAllCamerasFirst(): Single<List<CameraType>> {
        // Subscribes to the shared full load and takes its one combined list.
        return getAllCamerasObservable().firstOrError()
    }

    // Falls back to the last watched camera, then to the first cached one
    private fun buildCameraData(cameraUid: String?, startTime: Double?): CameraData {
        // Start time follows the camera actually chosen, not only the one asked for.
        var resolvedCameraUid = cameraUid
        var resolvedStart = startTime
        val cameraData = CameraData()
        var camera = findCameraInList(cache, cameraUid)
        if (camera == null) {
            // Reached when the uid is null or not cached; the stored start time is reused only if
            // the stored camera is still in the cache, else start becomes null.
            val managingStoredCameraUidAndStart = AppPreferences.getLastCameraUid()
            camera = managingStoredCameraUidAndStart?.let { findCameraInList(cache, it) }
            resolvedCameraUid = managingStoredCameraUidAndStart
            resolvedStart = if (camera != null) {
                AppPreferences.getStartTime()
            } else null
        }
        // Last resort is the first cached camera; start stays null here because the step above
        // cleared it.
        if (camera == null) {
            val firstAvailableCamera = cache.cameras.getOrNull(0)
            camera = firstAvailableCamera
            resolvedCameraUid = camera?.uid
        }
        if (camera != null) {
            // Preferences are written only when the uid differs from the stored one ignoring case,
            // so reopening the same camera keeps its saved start time.
            if (resolvedCameraUid != null && !resolvedCameraUid.equals(AppPreferences.getLastCameraUid(), true)) {
                AppPreferences.setLastCameraUid(resolvedCameraUid)
                AppPreferences.setStartTime(resolvedStart)
            }
            cameraData.camera = camera
            cameraData.start = resolvedStart
            cameraData.lowTrafficMode = camera.lowTrafficMode()
        }
        return cameraData
    }

    /**
     * Each page is requested lazily on the IO scheduler and retried 3 times 500 ms apart; a page
     * that still fails is replaced by the fake last-page response, which ends the recursion.
     */
    private fun getCamerasPageFor(page: Int, perPage: Int): Single<List<CameraType>> {
        return Single.defer { requestCamerasPage(page, perPage) }
            .subscribeOn(Schedulers.io())
            .retryWithDelay(3, 500L)
            .onErrorReturnItem(UserCamerasIndexResponseType.FAKE_LAST_PAGE_RESPONSE)
            .flatMap { response ->
                val cameras = response.cameras ?: emptyList()
                return@flatMap when {
                    // Otherwise this page's list is merged with the recursively loaded rest and
                    // flattened, e.g. with 50 per page and 120 cameras, pages 1, 2 and 3 become
                    // one list of 120.
                    response.isLastPage() -> Single.just(cameras)
                    else -> Single.just(cameras)
                        .mergeWith(getCamerasPageFor(page + 1, perPage))
                        .toList()
                        .map { pages -> pages.flatten() }
                }
            }
    }

    // Identical page requests share one pending request through the request cache
    @Suppress("UNCHECKED_CAST")
    private fun requestCamerasPage(page: Int, perPage: Int): Single<UserCamerasIndexResponseType> {
        // The key covers the path and all parameters, so only a request with the same page and
        // size reuses an entry.
        val key = RequestKey.create(
            "v2/user/cameras.json",
            mapOf(
                "page" to page,
                "perPage" to perPage,
                "cameraGroups" to null
            )
        )
        // An existing entry for the key is returned as is; the cast is unchecked because the cache
        // stores values of a general type.
        return requestCache.cache.getOrPut(key) {
            userCamerasApiRepository.userCamerasIndexV2(
                null,
                null,
                null,
                null,
                null,
                page,
                perPage
            ).shareSingle()
        } as Single<UserCamerasIndexResponseType>
    }

    companion object {
        /**
         * Page size used by every page of the full camera load.
         */
        private const val allCamerasFirstPageSize = 50
        /**
         * Matched ignoring case against the start of a tariff plan slug.
         */
        private const val noArchivePlanSlugPrefix = "noarchive"
    }
}
