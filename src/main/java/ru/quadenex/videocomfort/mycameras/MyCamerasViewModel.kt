/*
 * Drives a camera list screen that shows the DVRs, subgroups and cameras inside one camera group
 * at a time, page by page, with a name search. Each group visited gets its own GroupState, which
 * holds a paginator store, a search query and the request in flight; these are kept in a map keyed
 * by group. Store states are turned into screen states only while their group is still the current
 * one. Store side effects call loadPage, which fetches a dashboard page together with the full
 * group list. Group changes, account changes and search input reset or switch paginators, and the
 * view receives one-off ViewAction events.
 */
package ru.quadenex.videocomfort.mycameras

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import io.swagger.server.network.models.CameraGroupType
import io.swagger.server.network.models.UserDashboardResponseType
import io.swagger.server.network.models.countCameras
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.common.Paginator
import ru.quadenex.videocomfort.image.ImageRequestFactory
import unnamed.CameraCache
import unnamed.CameraGroup
import unnamed.CameraGroupItem
import unnamed.CameraGroupRepository
import unnamed.CameraImageRequestFactory
import unnamed.CameraItem
import unnamed.CameraRepository
import unnamed.FileDownloadRepository
import unnamed.GroupFinder.findById
import unnamed.GroupFinder.findGroupById
import unnamed.GroupFinder.findParent
import unnamed.CameraGroupModel
import unnamed.GroupsState
import unnamed.MyCamerasState
import unnamed.Page
import unnamed.canDownloadVideos
import unnamed.canManageCameraTariff
import unnamed.canManageCameras
import unnamed.canRegisterCameras
import unnamed.depth
import unnamed.AppPreferences2
import unnamed.orDefaultDouble
import unnamed.orDefaultList
import unnamed.subscribeIoObserveMainSingle
import unnamed.toCameraGroupItem
import unnamed.toGroupModel

class MyCamerasViewModel @Inject constructor(
    private val cache: CameraCache,
    private val clipInteractor: FileDownloadRepository,
    private val cameraInteractor: CameraRepository,
    private val cameraGroupsInteractor: CameraGroupRepository,
    private val screenshotInteractor: CameraImageRequestFactory
) : BaseMviViewModel<MyCamerasState, MyCamerasViewModel.ViewAction>() {

    /**
     * Last Content state pushed to the view; buildViewState copies from it, so Loading or Error
     * states shown in between do not lose the list.
     */
    private var contentState: MyCamerasState.Content = createInitialState()
    /**
     * Full group tree from the last group-list response; null until one arrives, which makes
     * isGroupsAvailable false and makes loadGroupsIfNeeded fetch it.
     */
    private var groups: List<CameraGroupType>? = null
    /**
     * Null means the root level; groupKey maps null and the root group to the same paginator key.
     */
    private var currentGroup: CameraGroup? = null
    /**
     * Raw trimmed search input, debounced in init before it reaches setSearchQuery.
     */
    private val queryRelay = PublishRelay.create<String>()
    private val paginators = mutableMapOf<CameraGroupModel, GroupState>()

    // One paginator per group, created on first access.
    private val currentGroupState: GroupState
        get() {
            // Builds the GroupState on first access; the checks before storing it in the map run
            // only once per key.
            val key = groupKey(currentGroup)
            val existing = paginators[key]
            if (existing != null) return existing
            val state = GroupState(currentGroup)
            state.store.subscribe {
                // Stores of groups the user has left keep emitting, and this check stops them from
                // overwriting the screen of the current group.
                if (currentGroup == state.group) {
                    when (it) {
                        is Paginator.State.Loading -> setState(MyCamerasState.Loading(true))
                        is Paginator.State.EmptyError -> setState(MyCamerasState.Error(it.error))
                        else -> updateState(
                            buildViewState(
                                query = state.query,
                                camerasState = it,
                                groupsState = buildGroupsState(groups, currentGroup, it.items.orDefaultList().filterIsInstance<UserDashboardResponseType>())
                            )
                        )
                    }
                }
            }

            // LoadPage carries the page number to fetch, and that page is loaded with the group's
            // own query as it stands when the effect arrives.
            state.store.sideEffectStream.subscribe { sideEffect ->
                when (sideEffect) {
                    is Paginator.SideEffect.LoadPage -> loadPage(state.group, sideEffect.items, state.query)
                    is Paginator.SideEffect.ErrorEvent -> sideEffect.items.printStackTrace()
                }
            }.addDisposable()

            // Stored after subscribing, so refreshIfNeeded can tell a new group from a visited one
            // by the presence of its key.
            paginators[key] = state
            return state
        }

    /**
     * Reading this creates the current group's paginator if needed, so any presence check must
     * happen before it is read.
     */
    private val currentPaginator: Paginator.Store<Any>
        get() = currentGroupState.store

    /**
     * Group creation, group-count changes and a change of current uid or name each reset every
     * paginator, and each value from getGroupCount is handled as the id of a deleted group.
     */
    init {
        cameraGroupsInteractor.observeCreatedGroup().subscribe { reloadAll() }.addDisposable()
        cameraGroupsInteractor.observeGroupCount().subscribe { reloadAll() }.addDisposable()
        cameraGroupsInteractor.getGroupCount().subscribe {
            onGroupDeleted(it)
        }.addDisposable()
        cameraInteractor.observeCurrentUid().subscribe {
            reloadAll()
        }.addDisposable()
        cameraInteractor.observeCurrentName().subscribe {
            reloadAll()
        }.addDisposable()
        (
            queryRelay
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { query -> setSearchQuery(query) }
        ).addDisposable()
    }

    /**
     * Read from preferences on every access, so requestClips compares against the latest stored
     * time.
     */
    private val lastClipUpdate: Double get() = AppPreferences2.getLastClipUpdate()

    fun onLoadNextPage() {
        currentPaginator.dispatch(Paginator.Action.LoadNextAction)
    }

    fun onAddCameraClicked() {
        postAction(ViewAction.AddCamera(currentGroup?.id))
    }

    /**
     * Constant true, so loadGroupsIfNeeded always goes on to the null check on groups.
     */
    private val isGroupsEnabled get() = true

    private val isAddCameraEnabled get() = true

    private val canDownloadClips get() = cache.canDownloadVideos()

    private val canManageCameras get() = cache.canManageCameras()

    private val canManageCameraTariff get() = cache.canManageCameraTariff()

    private val canRegisterCameras get() = cache.canRegisterCameras()

    private val canEditTariffs get() = canManageCameraTariff

    private val canManageGroups get() = canManageCameras && isGroupsEnabled

    /**
     * Returns false at the root so the caller can handle back itself; otherwise it moves to the
     * parent shown in the current groups state and consumes the event.
     */
    fun navigateUpIfPossible(): Boolean {
        return if (contentState.groupsState.currentGroup != null) {
            applyGroups(currentGroup = contentState.groupsState.currentGroupParent)
            true
        } else {
            false
        }
    }

    /**
     * Queries are compared after trimming, so "  cam " is dropped when the current group's query
     * is already "cam"; any other value waits out the 500 ms debounce.
     */
    fun onSearchQueryChanged(query: String) {
        val trimmed = query.trim()
        if (currentGroupState.query == trimmed) return
        queryRelay.accept(trimmed)
    }

    /**
     * Hides the new-clip indicator before posting Refresh.
     */
    fun onRefresh() {
        updateState(buildViewState(clipUpdatedIndicatorVisible = false))
        postAction(ViewAction.Refresh)
    }

    fun loadGroupsIfNeeded() {
        if (!isGroupsEnabled) {
            applyGroups()
            return
        }
        if (groups == null) {
            reloadGroups()
        } else {
            applyGroups()
        }
    }

    /**
     * Resets every visited group's paginator, not only the current one.
     */
    fun reloadAll() {
        paginators.forEach { it.value.store.dispatch(Paginator.Action.ResetAction) }
    }

    override fun onInit() {
        refreshIfNeeded()
    }

    /**
     * A new group's paginator starts loading from scratch, while a visited group only re-emits its
     * cached state, so switching back shows earlier pages with no request.
     */
    private fun refreshIfNeeded() {
        if (!paginators.containsKey(groupKey(currentGroup))) {
            currentPaginator.dispatch(Paginator.Action.RefreshAction)
        } else {
            currentPaginator.emitState()
        }
    }

    private fun groupKey(group: CameraGroup?): CameraGroupModel = (group ?: CameraGroup.root()).toGroupModel()

    fun onCreateGroupClicked() {
        postAction(ViewAction.GroupCreateClicked(currentGroup?.id))
    }

    fun onGroupSettingsClicked() {
        currentGroup?.id?.let {
            postAction(ViewAction.GroupSettingsClicked(it))
        }
    }

    /**
     * Used only for list content; Loading and Error go through setState directly and leave
     * contentState as it was.
     */
    private fun updateState(state: MyCamerasState.Content) {
        // Equal content is not pushed again while it is on screen; contentState tracks only Content states.
        if (state == this.state.value) return
        setState(state)
        contentState = state
    }

    /**
     * Equal groups are ignored, so reselecting the current group neither refreshes nor re-emits.
     */
    private fun updateCurrentGroup(value: CameraGroup?) {
        if (value == currentGroup) return
        currentGroup = value
        onCurrentGroupChanged(value)
    }

    /**
     * Each group keeps its own query, and the reset makes the store load again with it.
     */
    private fun setSearchQuery(query: String) {
        val state = currentGroupState
        state.query = query
        resetPaginator()
    }

    fun resetPaginator() {
        currentPaginator.dispatch(Paginator.Action.ResetAction)
    }

    /**
     * The GroupState must already exist, which holds because side effects come only from stores
     * created by currentGroupState.
     */
    private fun loadPage(group: CameraGroup?, page: Int, query: String?) {
        val state = paginators[groupKey(group)]!!
        val store = state.store
        // Cancels this group's previous request so an older page cannot be dispatched after a
        // newer one.
        state.dispose()
        val groupId = group?.nonDvrId
        val dvrId = group?.dvrId
        val offset = Page.offsetOf(page, 50)
        val limit = Page.pageSizeOf(page, 50)
        // Blank or null queries are sent as null so the dashboard is not filtered by name.
        val query = if (query.isNullOrBlank()) null else query
        // Both calls must succeed; one failure sends PageErrorAction and leaves groups unchanged.
        val task = Singles.zip(
            cameraInteractor.userDashboard(groupId, dvrId, names = query, offset = offset, limit = limit),
            cameraGroupsInteractor.getCameraGroups(false)
        ).subscribeIoObserveMainSingle().subscribe({ p ->
            groups = p.second
            store.dispatch(Paginator.Action.NewPageAction(page, p.first.data, p.first.totalPages))

        }, { error ->
            error.printStackTrace()
            store.dispatch(Paginator.Action.PageErrorAction(error))
        })
        // Kept so the next loadPage or onCleared can cancel it.
        state.disposable = task.addDisposable()
    }

    /**
     * Arguments left null fall back to contentState, but camerasCount is always recomputed from
     * groups and is null while groups is null.
     */
    private fun buildViewState(
        query: String? = contentState.query,
        camerasState: Paginator.State<Any>? = null,
        groupsState: GroupsState? = null,
        clipUpdatedIndicatorVisible: Boolean? = null
    ) = contentState.copy(
        camerasCount = groups?.countCameras(),
        camerasState = camerasState ?: contentState.camerasState,
        groupsState = groupsState ?: contentState.groupsState,
        clipUpdatedIndicatorVisible = clipUpdatedIndicatorVisible ?: contentState.clipUpdatedIndicatorVisible,
        query = query
    )

    /**
     * Turns the loaded dashboard pages into one flat list, with each page contributing its DVRs,
     * then its subgroups, then its cameras, and works out the current group, its parent and the
     * group above that with their depths.
     */
    private fun buildGroupsState(
        groups: List<CameraGroupType>?,
        currentGroup: CameraGroup?,
        userDashboardPages: List<UserDashboardResponseType> = contentState.camerasState.items.orDefaultList().filterIsInstance<UserDashboardResponseType>()
    ): GroupsState {
        // A DVR is not looked up in the tree; a CameraGroupType is built from its id and name, and
        // its parent is the tree group found by that same id.
        val isArchive = currentGroup != null && currentGroup.isDvr
        val group: CameraGroupType?
        val currentDepth: Int
        val parent: CameraGroupType?
        if (isArchive) {
            group = CameraGroupType(id = currentGroup?.id ?: 0, name = currentGroup?.name)
            currentDepth = group.depth(groups)
            parent = findGroupById(groups.orDefaultList(), currentGroup?.id?.toLong())
        } else {
            group = currentGroup?.id?.let { findById(groups.orDefaultList(), it) }
            // Depth is 0 at the root or when the id is not in the tree.
            currentDepth = group?.depth(groups) ?: 0
            parent = currentGroup?.id?.let { findParent(groups.orDefaultList(), it) }
        }
        val upperGroup = parent?.let { findParent(groups.orDefaultList(), it.id) }
        val upperDepth = upperGroup?.depth(groups)
        // Summed over all loaded pages, so with 2 or fewer items cameras get LARGE previews and
        // from 3 upward MEDIUM.
        val camerasCount = userDashboardPages.sumOf { it.size }
        val items = userDashboardPages.flatMap {
            val dvrs: List<CameraGroupItem> = it.dvrs.map { item ->
                CameraGroupItem.createFromDvr(screenshotInteractor, cache, item, canManageGroup = false, canManageCameraTariff = canEditTariffs, progress = false)
            }
            // This local list shadows the groups parameter only inside the lambda;
            // isGroupsAvailable below still reads the parameter.
            val groups = it.cameraGroups.map { item ->
                CameraGroupItem.createFromCameraGroup(screenshotInteractor, cache, item, canManageGroups, canEditTariffs, progress = false)
            }
            val cameras = it.cameras.map { item ->
                CameraItem.create(screenshotInteractor, if(camerasCount <=2) ImageRequestFactory.Size.LARGE else ImageRequestFactory.Size.MEDIUM,cache, item, canEditTariffs)
            }
            listOf(dvrs, groups, cameras).reduce { acc, list -> acc + list }
        }
        return GroupsState(
            isGroupsAvailable = groups != null,
            currentGroup = group?.toCameraGroupItem(isArchive),
            currentGroupParent = parent?.toCameraGroupItem(),
            currentDepth = currentDepth,
            upperGroup = upperGroup?.toCameraGroupItem(),
            upperDepth = upperDepth,
            groups = items
        )
    }

    /**
     * Replaces the screen state without touching contentState, so the next content update restores
     * the list.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        setState(MyCamerasState.Loading(isLoading))
    }

    /**
     * Cancels each group's in-flight page request.
     */
    override fun onCleared() {
        super.onCleared()
        paginators.forEach {
            it.value.dispose()
        }
    }

    /**
     * Permission flags are read once here, and later states copy them from contentState without
     * reading the cache again.
     */
    override fun createInitialState() = MyCamerasState.Content(
        isGroupsEnabled = isGroupsEnabled,
        canDownloadClips = canDownloadClips,
        canEditTariffs = canManageCameraTariff,
        canManageCameras = canManageCameras,
        canRegisterCameras = canRegisterCameras,
        isAddCameraEnabled = isAddCameraEnabled,
        isCameraListVisible = true
    )

    /**
     * On success the tree is stored and the groups state rebuilt for the unchanged current group;
     * on failure the view gets GroupLoadError.
     */
    private fun reloadGroups() {
        doRequestSingle(
            cameraGroupsInteractor.getCameraGroups(false),
            { applyGroups(groups = it) },
            { postAction(ViewAction.GroupLoadError(it)) }
        )
    }

    /**
     * The parent is looked up in the tree loaded before the deletion; if there is none, the screen
     * returns to the root. All paginators are reset either way.
     */
    private fun onGroupDeleted(id: Int) {
        if (currentGroup?.id == id) {
            val parent = currentGroup?.id?.let { findParent(groups.orDefaultList(), it)?.toCameraGroupItem() }
            applyGroups(currentGroup = parent)
        }
        reloadAll()
    }

    private fun onCurrentGroupChanged(
        group: CameraGroup?
    ) {
        // refreshIfNeeded reads the currentGroup field, which updateCurrentGroup has already set.
        refreshIfNeeded()
    }

    fun requestClips() {
        if (!canDownloadClips) return
        // The indicator shows when any clip has status 3 and an updatedAt later than the stored
        // time, so with a stored 100.0 a status-3 clip at 150.0 turns it on.
        doRequestSingle(clipInteractor.bakedFiles, false, { clips ->
            val isClipUpdated = clips.any { it.status == 3 && it.updatedAt.orDefaultDouble() > lastClipUpdate }
            updateState(buildViewState(clipUpdatedIndicatorVisible = isClipUpdated))
        }, Throwable::printStackTrace)
    }

    /**
     * Arguments default to the current fields, so a call with none rebuilds the groups state in
     * place.
     */
    fun applyGroups(groups: List<CameraGroupType>? = this.groups, currentGroup: CameraGroup? = this.currentGroup) {
        this.groups = groups
        // Switching the group first lets refreshIfNeeded start or re-emit that group's paginator,
        // which rebuilds the groups state from that group's own pages.
        val groupChanged = currentGroup != this.currentGroup
        updateCurrentGroup(currentGroup)
        // With the same group, no paginator emission follows, so the groups state is rebuilt here
        // from the pages already in contentState.
        if (!groupChanged) updateState(buildViewState(groupsState = buildGroupsState(groups, currentGroup)))
    }

    companion object

    /**
     * Per-group paging data that stays alive for the whole view model, so going back to a group
     * keeps its pages and query.
     */
    class GroupState(
        val group: CameraGroup?
    ) {
        val store: Paginator.Store<Any> = Paginator.Store()
        /**
         * Starts empty, so onSearchQueryChanged ignores a blank query in a group that has not been
         * searched.
         */
        var query = ""
        /**
         * Latest page request of this group, replaced by each loadPage.
         */
        var disposable: Disposable? = null

        fun dispose() {
            disposable?.dispose()
        }
    }

    /**
     * One-off events posted to the view rather than kept in state.
     */
    sealed class ViewAction {
        object Refresh : ViewAction()
        data class GroupSettingsClicked(val id: Int) : ViewAction()
        data class GroupCreateClicked(val parentId: Int?) : ViewAction()
        data class AddCamera(val groupId: Int?) : ViewAction()
        data class ScrollTo(val position: Int) : ViewAction()

        data class GroupLoadError(val throwable: Throwable) : ViewAction()
    }

}
