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
import unnamed.AccessControlList
import unnamed.AppPreferences
import unnamed.CameraCache
import unnamed.CameraCdnTokenApi
import unnamed.CameraData
import unnamed.CameraRepository
import unnamed.KeyedCache
import unnamed.Page
import unnamed.RequestKey
import unnamed.UserProfileProvider
import unnamed.cq1
import unnamed.dj1
import unnamed.findCameraInList
import unnamed.hx0
import unnamed.kp1
import unnamed.o31
import unnamed.orZero
import unnamed.removeCamera
import unnamed.shareSingle
import unnamed.wk
import unnamed.z21

class CameraRepositoryImpl @Inject constructor(
    private val cdnTokenRepository: CameraCdnTokenApi,
    private val userCamerasApiRepository: UserCamerasApiRepository,
    private val userApiRepository: UserApiRepository,
    private val profileRepository: UserProfileProvider,
    private val cache: CameraCache,
    private val requestCache: KeyedCache
) : CameraRepository {

    private val allCamerasObservable = lazy {
        getCamerasPageFor(1, allCamerasFirstPageSize)
            .i { cache.updateCameras(it) }
            .I()
            .b0()
    }

    private fun getAllCamerasObservable() = allCamerasObservable.value

    override fun checkCameraAvailable(camera: CameraType): hx0<Boolean> {
        return getTariffPlanInfo(camera)
            .n { tariffPlan ->
                val tariffPlanSlug = tariffPlan.slug
                // The prefix match ignores case, so a slug such as "NoArchive-basic" counts; a
                // null slug always gives false.
                if (tariffPlanSlug != null && tariffPlanSlug.startsWith(noArchivePlanSlugPrefix, true)
                ) {
                    return@n true
                }
                return@n false
            }
    }

    fun getTariffPlanInfo(camera: CameraType): hx0<UserTariffPlan> {
        // The camera's plan is looked up both in the list from getTariffPlans(true) and in the one
        // from getTariffPlans(false).
        return getTariffPlanForCamera(profileRepository.getTariffPlans(true), camera)
            .y(getTariffPlanForCamera(profileRepository.getTariffPlans(false), camera))
    }

    private fun getTariffPlanForCamera(
        tariffPlanListSingle: kp1<List<UserTariffPlan>>,
        camera: CameraType
    ): hx0<UserTariffPlan> {
        return tariffPlanListSingle
            .o { tariffPlans -> hx0.k<UserTariffPlan> { tariffPlans.find { it.id == camera.tariffPlanInfo?.id } } }
    }

    override fun getCamera2(cameraUid: String): z21<CameraType> {
        return userCamerasApiRepository.userCamerasIndexV2(
            null, CollectionFormats.CSVParams(cameraUid), null, null, null, null, null, null, null
        )
            .I()
            .O { it.cameras?.getOrNull(0) ?: throw Throwable("Camera list is empty!") }
            .q { it?.let { cache.updateCamera(it) } }
    }

    override fun attachCamera(body: UserCamerasAttachParamsType): z21<UserCamerasAttachResponseType> {
        return userCamerasApiRepository.userCamerasAttach(body).O { it.mapTo() }
    }

    override fun deleteCamera(cameraUid: String): z21<ResponseOkType> {
        return userCamerasApiRepository.deleteCamera(cameraUid)
            .q { removeCamera(cache, cameraUid) }
    }

    override fun setCameraMode(cameraUid: String, body: UserCamerasModePutParams): z21<CameraType> {
        // The mode response is not returned; the camera is fetched again through getCamera2, which
        // also updates the cache entry.
        return userCamerasApiRepository.userCamerasModePut(cameraUid, body).A { getCamera2(cameraUid) }
    }

    override fun updateCamera(cameraUid: String, body: UserCamerasUpdateBody): z21<CameraType> {
        return userCamerasApiRepository.userCamerasUpdate(cameraUid, body)
            .A { getCamera2(cameraUid) }
            .q {
                // The cache is updated before CameraUpdated is sent, so a receiver reading the
                // cache gets the new camera.
                cache.updateCamera(it)
                CameraUpdated().setCameraUid(cameraUid).send()
            }
    }

    override fun getCameras(checkCache: Boolean): kp1<List<CameraType>> {
        val cachedList = cache.cameras
        // The cache is used only when asked for, non-empty and up to date; an empty cache always
        // leads to a request.
        return if (checkCache && cachedList.isNotEmpty() && cache.isUpToDate()) {
            kp1.t(cachedList)
        } else {
            getAllCamerasFirst()
        }
    }

    override fun getCameraOrNull(cameraUid: String): CameraType? {
        return cache.getCameraByUid(cameraUid)
    }

    override fun getStreamInfo(cameraUid: String?, startParam: Double?): kp1<CameraData> {
        fun getCamera(): CameraData? {
            val cameraData = buildCameraData(cameraUid, startParam)
            // A CameraData without a camera becomes null rather than an empty object.
            return if (cameraData.camera != null) cameraData else null
        }

        // Cached camera first, then a single request for it; errors turn into an empty result
        val cameraMaybe: hx0<CameraType> = cameraUid?.let {
            val cameraFromCache = getCameraOrNull(it)
            when {
                cameraFromCache != null -> hx0.m(cameraFromCache)
                else -> getCamera2(it).z().H().q(hx0.f<CameraType>())
            }
        } ?: hx0.f()

        return when {
            AccessControlList.watchLiveAllowed(cache) -> cameraMaybe
                .h {
                    hx0.k<CameraData> { getCamera() }
                }
            else -> hx0.g<CameraData>(NoLiveException())
        }
            .z(
                getAllCamerasFirst()
                    .u {
                        // getCamera reads the cache, not the emitted list; if it still resolves
                        // nothing, NoCameraException is thrown.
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
    ): kp1<Page<UserDashboardResponseType>> {
        return o31.a(
            userApiRepository.userDashboard(
                cameraGroupId, dvrId, favorite, shared, names, tags, sortOrder, offset, limit
            ),
            cdnTokenRepository.getUserCamerasCdnToken().U(UserCamerasCdnTokenGetResponseType())
        )
            .d0()
            .u {
                val dashboard = it.first
                val tokenResponse = it.second
                // The whole dashboard is a single page item; a missing offset, limit or total
                // becomes 0.
                Page.create(
                    listOf(dashboard.withUtoken(tokenResponse.utoken)),
                    dashboard.offset.orZero(),
                    dashboard.limit.orZero(),
                    dashboard.total.orZero()
                )
            }
    }

    override fun setStreamTimeout(cameraUid: String, seconds: Int): wk {
        return userCamerasApiRepository.requestOnDemandLiveOnlyCameraEnableLive(cameraUid, seconds)
    }

    private fun getAllCamerasFirst(): kp1<List<CameraType>> {
        return getAllCamerasObservable().z()
    }

    // Falls back to the last watched camera, then to the first cached one
    private fun buildCameraData(cameraUid: String?, startTime: Double?): CameraData {
        var resolvedCameraUid = cameraUid
        var resolvedStart = startTime
        val cameraData = CameraData()
        // If the requested uid is not cached, the stored last camera is tried with its stored
        // start time; otherwise the start is dropped.
        var camera = findCameraInList(cache, cameraUid)
        if (camera == null) {
            val managingStoredCameraUidAndStart = AppPreferences.getLastCameraUid()
            camera = managingStoredCameraUidAndStart?.let { findCameraInList(cache, it) }
            resolvedStart = if (camera != null) {
                AppPreferences.getStartTime()
            } else null
        }
        if (camera == null) {
            // The last resort is the first cached camera, with no start time.
            val firstAvailableCamera = cache.cameras.getOrNull(0)
            camera = firstAvailableCamera
            resolvedCameraUid = camera?.uid
        }
        if (camera != null) {
            // Preferences are written only when the uid differs from the stored one, ignoring
            // case; uid and start are always written together.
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

    private fun getCamerasPageFor(page: Int, perPage: Int): kp1<List<CameraType>> {
        // Pages are numbered from 1. Each page that is not the last is joined with the result of
        // the following pages, so three pages of 50, 50 and 20 cameras give one list of 120.
        return kp1.f { requestCamerasPage(page, perPage) }
            .E(dj1.c())
            .retryWithDelay(3, 500L)
            .A(UserCamerasIndexResponseType.FAKE_LAST_PAGE_RESPONSE)
            .n { response ->
                val cameras = response.cameras ?: emptyList()
                return@n when {
                    response.isLastPage -> kp1.t(cameras)
                    else -> kp1.t(cameras)
                        .x(getCamerasPageFor(page + 1, perPage))
                        .K()
                        .u { pages -> pages.flatten() }
                }
            }
    }

    // Identical page requests share one pending request through the request cache
    @Suppress("UNCHECKED_CAST")
    private fun requestCamerasPage(page: Int, perPage: Int): cq1<UserCamerasIndexResponseType> {
        // The key holds the page and page size, and cameraGroups is always null here, so identical
        // page requests map to one entry.
        val key = RequestKey.create(
            "v2/user/cameras.json",
            mapOf(
                "page" to page,
                "perPage" to perPage,
                "cameraGroups" to null
            )
        )
        // The first caller stores the shared request under the key and later callers get that same
        // entry; nothing here removes it. The cast is unchecked because the cache is not typed per
        // key.
        return requestCache.getCache().getOrPut(key) {
            userCamerasApiRepository.userCamerasIndexV2(
                null,
                null,
                null,
                null,
                null,
                page,
                perPage
            ).shareSingle()
        } as cq1<UserCamerasIndexResponseType>
    }

    companion object {
        private const val allCamerasFirstPageSize = 50
        private const val noArchivePlanSlugPrefix = "noarchive"
    }
}
