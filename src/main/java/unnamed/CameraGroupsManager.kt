/*
 * Wraps the camera-groups API: create, update and delete go through UserCameraGroupsRepository,
 * and on success clear the cached group list and push an event into one of three relays.
 * Subscribers get hidden, main-thread views of those relays. Group lists come from CameraCache
 * when asked and present, or else from an index request stored in KeyedCache. A synthetic group
 * for cameras outside any group is then added and the result cached. Camera lists are passed
 * straight to CameraRepository3.
 */
package unnamed

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.swagger.server.network.models.CameraGroupType
import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.UserCameraGroupsIndexResponseType
import io.swagger.server.network.models.UserCameraGroupsPostResponseType
import io.swagger.server.network.models.body.UserCameraGroupsPostParamsType
import io.swagger.server.network.models.body.UserCameraGroupsPutParamsType
import io.swagger.server.network.models.countCameras
import io.swagger.server.network.repository.UserCameraGroupsRepository
import javax.inject.Inject
import ru.quadenex.core.di.scope.ApplicationScope

// One per app: the group editor and the Cameras list share its created/deleted relays.
@ApplicationScope
class CameraGroupsManager @Inject constructor(
    private val userCameraGroupsRepository: UserCameraGroupsRepository,
    private val cameraRepository: CameraRepository3,
    private val cache: CameraCache,
    private val requestCache: KeyedCache
) : CameraGroupRepository {

    /**
     * Carries ids of deleted groups; getGroupCount returns its main-thread view, and hide() keeps
     * subscribers from casting it back to a relay.
     */
    private val groupCountRelay = PublishRelay.create<Int>()
    private val groupDeleted = groupCountRelay.hide().observeOn(AndroidSchedulers.mainThread())

    /**
     * Fed both by removeGroup and by successful updates; observeGroupCount returns its main-thread
     * view.
     */
    private val groupRemovedRelay = PublishRelay.create<Int>()
    private val groupUpdated = groupRemovedRelay.hide().observeOn(AndroidSchedulers.mainThread())

    /**
     * Carries each group returned by a successful create to observeCreatedGroup subscribers.
     */
    private val createGroupRelay = PublishRelay.create<CameraGroupType>()
    private val groupCreated = createGroupRelay.hide().observeOn(AndroidSchedulers.mainThread())

    override fun createGroup(
        name: String,
        parentId: Int?,
        cameraUids: List<String>
    ): Single<CameraGroupType> {
        // The Single fails if the response holds no cameraGroup, because extractGroup uses !!, and
        // then nothing is emitted or cleared.
        return userCameraGroupsRepository.userCameraGroupsPost(
            UserCameraGroupsPostParamsType(
                name = name,
                cameras = cameraUids,
                parentId = parentId
            )
        ).map { response -> extractGroup(response) }
            .doOnSuccess { createdGroup -> notifyCreated(createdGroup) }
    }

    /**
     * groupId may be null and is sent as is; on success the cache is still cleared, but no deleted
     * event is emitted.
     */
    override fun deleteGroup(groupId: Int?): Completable {
        return userCameraGroupsRepository.userCameraGroupsDelete(groupId)
            .doOnSuccess { response -> notifyDeleted(groupId, response) }
            .ignoreElement()
    }

    override fun getCameraGroups(checkCache: Boolean): Single<List<CameraGroupType>> {
        // With checkCache and a cached list no request is made; otherwise the fetch is deferred to
        // subscription time, and getCameraGroups(false) always fetches and then overwrites the
        // cache.
        return if (checkCache && cache.cameraGroups != null)
            Single.just(cache.cameraGroups!!)
        else
            Single.defer { fetchGroups() }
                .map { response -> mapGroupsResponse(response) }
                .doOnSuccess { cameraGroups -> cacheGroups(cameraGroups) }
    }

    override fun getCameras(checkCache: Boolean): Single<List<CameraType>> {
        return cameraRepository.getCameras(checkCache)
    }

    override fun getGroupCount(): Observable<Int> = groupDeleted

    override fun observeCreatedGroup(): Observable<CameraGroupType> = groupCreated

    override fun observeGroupCount(): Observable<Int> = groupUpdated

    override fun updateGroup(
        groupId: Int,
        name: String?,
        cameraUids: List<String>
    ): Completable {
        return userCameraGroupsRepository.userCameraGroupsPut(
            groupId,
            UserCameraGroupsPutParamsType(
                name = name,
                cameras = cameraUids
            )
        )
            .doOnSuccess { response -> notifyUpdated(groupId, response) }
            .ignoreElement()
    }

    /**
     * Emits locally without any request, on the same relay that successful updates use.
     */
    override fun removeGroup(groupId: Int) {
        groupRemovedRelay.accept(groupId)
    }

    /**
     * The cached groups are dropped before emitting, so a subscriber that reloads with checkCache gets
     * fresh groups, not the old list.
     */
    private fun notifyCreated(createdGroup: CameraGroupType) {
        cache.cameraGroups = null
        createGroupRelay.accept(createdGroup)
    }

    private fun notifyDeleted(groupId: Int?, response: ResponseOkType) {
        cache.cameraGroups = null
        groupId?.let { groupCountRelay.accept(groupId) }
    }

    /**
     * The response is not read; only groupId is emitted.
     */
    private fun notifyUpdated(groupId: Int, response: UserCameraGroupsPostResponseType) {
        cache.cameraGroups = null
        groupRemovedRelay.accept(groupId)
    }

    // Reuses a pending or finished index request stored under the same key
    private fun fetchGroups(): SingleSource<UserCameraGroupsIndexResponseType> {
        // The key is fixed, so every groups fetch looks up one entry; nothing here removes it, so
        // the stored value is reused and cast back to the index response type.
        val requestKey = RequestKey.create("v2/user/camera_groups.json")
        val requests = requestCache.cache
        return (requests[requestKey]
            ?: userCameraGroupsRepository.userCameraGroupsIndex(null).shareSingle()
                .also { requests[requestKey] = it }) as SingleSource<UserCameraGroupsIndexResponseType>
    }

    /**
     * Adds a group with id NOT_IN_GROUP_ID holding the response's top-level cameras and dvrs,
     * unless the server already sent that id.
     */
    private fun mapGroupsResponse(response: UserCameraGroupsIndexResponseType): List<CameraGroupType> {
        val cameraGroups = response.cameraGroups.toMutableList()

        if (GroupFinder.findGroup(cameraGroups, GroupFinder.NOT_IN_GROUP_ID) == null) {
            val defaultGroup = CameraGroupType(
                id = GroupFinder.NOT_IN_GROUP_ID,
                cameras = response.cameras,
                dvrs = response.dvrs
            )
            // If countCameras() gives 0 for those cameras and dvrs, the list goes back without the
            // extra group.
            if (defaultGroup.countCameras() > 0) {
                cameraGroups.add(defaultGroup)
            }
        }
        // Copies into a read-only list before it is cached.
        return cameraGroups.toList()
    }

    private fun extractGroup(response: UserCameraGroupsPostResponseType): CameraGroupType =
        response.cameraGroup!!

    private fun cacheGroups(cameraGroups: List<CameraGroupType>) {
        cache.cameraGroups = cameraGroups
    }
}
