/*
 * Drives a screen that creates or edits a camera group: it loads all groups and cameras together,
 * builds a checkable camera list narrowed by a text filter, and saves the group as a name plus
 * selected uids. The caller sets parentId and groupId before requestUserCameraGroups, so that an
 * edit can find the current group and preselect its cameras. Content changes go through
 * setContent, which stores the snapshot in contentState and publishes it, while loading flags
 * publish a Loading state without touching that snapshot. One-off outcomes reach the view as
 * Action values: dismiss, plain error, retryable error, or confirm when the edited group is
 * missing.
 */
package ru.quadenex.videocomfort.mycameras

import io.swagger.server.network.models.CameraGroupType
import io.swagger.server.network.models.CameraType

import javax.inject.Inject

import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel

import unnamed.CameraCache
import unnamed.CameraGroupRepository
import unnamed.CameraUtils
import unnamed.GroupFinder
import unnamed.GroupViewState
import io.reactivex.Single
import unnamed.SingleZipper
import unnamed.orDefaultBoolean
import unnamed.orDefaultCharSequence
import unnamed.orDefaultInt
import unnamed.orDefaultList
import unnamed.subscribeIoObserveMainCompletable
import unnamed.subscribeIoObserveMainSingle

class CamerasGroupViewModel @Inject constructor(
    private val cache: CameraCache,
    private val cameraGroupInteractor: CameraGroupRepository
) : BaseMviViewModel<GroupViewState, CamerasGroupViewModel.Action>() {

    /**
     * One-off events for the view; the two error variants override toString so logs show short
     * Error and FatalError labels.
     */
    sealed class Action {
        object DismissAction : Action()
        data class ShowErrorAction(val throwable: Throwable) : Action() {
            override fun toString() = "Error(throwable=$throwable)"
        }
        data class ShowRetryErrorAction(val throwable: Throwable) : Action() {
            override fun toString() = "FatalError(throwable=$throwable)"
        }
        object ShowConfirmAction : Action()
    }

    companion object {
        private val TAG = CamerasGroupViewModel::class.java.simpleName
    }

    /**
     * Only used as the parent when createGroup sends a new group.
     */
    private var parentId: Int? = null
    /**
     * Null means a new group: setGroupId sets isNewGroup from it, and saveGroup chooses create or
     * update by it.
     */
    private var groupId: Int? = null
    /**
     * Set only in onGroupsLoaded when groupId is found; updateGroup compares against it to skip
     * saves that change nothing.
     */
    private var currentGroup: CameraGroupType? = null

    /**
     * Also acts as a loaded flag, since requestUserCameraGroups does nothing once it holds any
     * group.
     */
    private val allGroups: MutableList<CameraGroupType> = mutableListOf()
    private val allCameras: MutableList<CameraType> = mutableListOf()

    fun setParentId(parentId: Int?) {
        this.parentId = parentId
    }

    fun setGroupId(groupId: Int?) {
        this.groupId = groupId
        setContent(contentState.copy(
            isNewGroup = groupId == null
        ))
    }

    fun setGroupName(name: String) {
        setContent(contentState.copy(groupName = name))
    }

    /**
     * Rebuilds items from allGroups rather than the shown list, so widening the filter brings
     * hidden cameras back, with their checked marks restored from selectedUids. For example,
     * filter "door" keeps cameras whose own name or whose group's name contains "door", ignoring
     * case.
     */
    fun setFilter(filter: String) {
        val selectedUids = contentState.selectedUids
        val state = contentState
        setContent(state.copy(
            cameraItems = allGroups.camerasFor(filter).map {
                CameraItem.create(it, selectedUids)
            },
            filter = filter
        ))
    }

    /**
     * The zip means onGroupsLoaded runs only after both requests succeed, and either failure posts
     * a retryable error; an empty group list lets a later call request again.
     */
    fun requestUserCameraGroups() {
        if (allGroups.isNotEmpty()) {
            return
        }
        // Async requests both cameras and groups
        doRequestSingle(
            SingleZipper.instance.zip(cameraGroupInteractor.getCameraGroups(), cameraGroupInteractor.getCameras(true)),
            onLoaded = { (groups, cameras) -> onGroupsLoaded(groups, cameras) },
            onError = {
                TAG
                postAction(Action.ShowRetryErrorAction(it))
            }
        )
    }

    fun saveGroup() {
        val name = contentState.groupName
        // Only an exactly empty name is rejected, and it is rejected without any action to the
        // view.
        if (name.isEmpty()) {
            return
        }

        val uids = contentState.selectedUids

        groupId?.run { updateGroup(this, name, uids) } ?: createGroup(name, uids)
    }

    /**
     * If any item is checked, everything is cleared; otherwise every shown item with a uid is
     * selected. For example, three items with one checked become none, and three unchecked become
     * all three.
     */
    fun toggleAll() {
        val uids = if (contentState.cameraItems.filter { it.checked }.isNotEmpty()) {
            emptySet<String>()
        } else {
            contentState.cameraItems
                    .mapNotNull { it.camera.uid }
                    .toSet()
        }

        val updated = contentState.cameras
                .map { camera -> CameraItem.create(camera, uids) }
        setContent(contentState.copy(cameraItems = updated))
    }

    /**
     * Flips the flag on the existing item object and republishes the same list in a copied state;
     * an unknown uid changes nothing.
     */
    fun toggleCamera(uid: String) {
        val updated = contentState.cameraItems
        val index = updated.indexOfFirst { it.camera.uid == uid }
        val item = updated.getOrNull(index) ?: return

        item.checked = !item.checked

        setContent(contentState.copy(cameraItems = updated))
    }

    /**
     * On failure the view gets ShowErrorAction; on success the defer starts refreshCameras only
     * after the delete completes, and that refresh dismisses the screen.
     */
    fun deleteGroup() {
        val observable = cameraGroupInteractor.deleteGroup(groupId)
        val single = observable.subscribeIoObserveMainCompletable()

        doRequest(
            single
                    .doOnError { postAction(Action.ShowErrorAction(it)) }
                    .andThen(Single.defer { refreshCameras() })
                    .toObservable()
        )
    }

    /**
     * Orders the result as the edited group's cameras, then the root group's, then every group
     * tree; collectCameras skips the root and edited groups' own cameras so they are not added a
     * second time.
     */
    fun List<CameraGroupType>.camerasFor(filter: String): List<CameraType> {
        val cameras: MutableList<CameraType> = mutableListOf()
        groupId?.let { id -> GroupFinder.find(this, id)?.run { cameras.addAll(filterCameras(this, filter)) } }

        GroupFinder.find(this, GroupFinder.ROOT_ID)?.run { cameras.addAll(filterCameras(this, filter)) }

        forEach { group -> cameras.addAll(collectCameras(group, filter)) }
        return cameras
    }



    // region helper

    fun onGroupsLoaded(groups: List<CameraGroupType>, cameras: List<CameraType>) {
        allGroups.clear()
        allGroups.addAll(groups)
        allCameras.clear()
        allCameras.addAll(cameras)

        val name = groupId?.let { id ->
            // Search current group
            val group = GroupFinder.find(groups, id)
            group ?: run {
                postAction(Action.ShowConfirmAction)
                return
            }
            currentGroup = group
            group.name.orDefaultCharSequence()
        }

        // On the first load the current group's cameras are preselected; on later loads the user's
        // selection is kept but uids that no group contains any more are dropped.
        val selectedUids = contentState.selectedUids.toMutableSet()
        if (selectedUids.isEmpty()) {
            selectedUids += currentGroup?.cameras?.mapNotNull { it.uid }.orDefaultList()
        } else {
            selectedUids.removeAll { GroupFinder.findByUid(groups, it) == null }
        }

        val state = contentState
        setContent(state.copy(
            groupName = if (state.groupName.isEmpty()) name.orDefaultCharSequence() else state.groupName,
            cameraItems = groups.camerasFor(state.filter).map {
                CameraItem.create(it, selectedUids)
            }
        ))
    }

    /**
     * Walks depth-first; a group with id 0 stops the walk, children included, while the root and
     * edited groups add no cameras of their own but still have their children visited.
     */
    private fun collectCameras(group: CameraGroupType, filter: String): List<CameraType> {
        val cameras: MutableList<CameraType> = mutableListOf()

        if (group.id != 0) {
            if (group.id != GroupFinder.ROOT_ID && group.id != groupId.orDefaultInt()) {
                cameras += filterCameras(group, filter)
            }

            group.cameraGroups.forEach { child ->
                cameras.addAll(collectCameras(child, filter))
            }
        }

        return (cameras)
    }

    /**
     * Takes each camera from the cache by uid and skips those with no uid or no cache entry.
     * Entries with isOtherPermission are excluded even when the filter is empty; otherwise a
     * case-insensitive match on either the group name or the camera name keeps them.
     */
    private fun filterCameras(group: CameraGroupType, filter: String): List<CameraType> {
        val filteredCameras = mutableListOf<CameraType>()

        group.cameras.forEach { camera ->
            val uid = camera.uid ?: return@forEach
            val cached = CameraUtils.findCameraInList(cache, uid) ?: return@forEach
            val containsGroup = group.name?.toLowerCase()?.contains(filter.toLowerCase()).orDefaultBoolean()
            val containsCamera = cached.name?.toLowerCase()?.contains(filter.toLowerCase()).orDefaultBoolean()
            if (!cached.isOtherPermission && (filter.isEmpty() || containsGroup || containsCamera)) {
                filteredCameras.add(cached)
            }
        }
        return filteredCameras
    }

    /**
     * After creation, refreshCameras reloads the list and dismisses the screen.
     */
    private fun createGroup(name: String, selectedUids: Set<String>) {
        doRequest(
            cameraGroupInteractor.createGroup(name, parentId, selectedUids.toList())
                    .subscribeIoObserveMainSingle()
                    .doOnError { postAction(Action.ShowErrorAction(it)) }
                    .flatMap { refreshCameras() }
                    .toObservable()
        )
    }

    private fun updateGroup(groupId: Int, name: String, selectedUids: Set<String>) {
        // Shortcut if nothing changed
        val currentUids = currentGroup?.cameras
                .orDefaultList()
                .mapNotNull { item -> item.uid }

        // Compares uids as sets, so order and repeats are ignored: current [a, b] with selected
        // {b, a} and the same name dismisses without a request.
        if (name == currentGroup?.name
                && currentUids.containsAll(selectedUids)
                && selectedUids.containsAll(currentUids)
        ) {
            postAction(Action.DismissAction)
            return
        }

        val observable = cameraGroupInteractor.updateGroup(groupId, name, selectedUids.toList())
        val single = observable.subscribeIoObserveMainCompletable()

        doRequest(
            single
                    .doOnError { postAction(Action.ShowErrorAction(it)) }
                    .andThen(Single.defer { refreshCameras() })
                    .toObservable()
        )
    }

    /**
     * Used as the tail of every save and delete; on success it replaces the items with the full
     * camera list (no filter, no group order), keeps the checked uids and dismisses.
     */
    private fun refreshCameras(): Single<List<CameraType>> {
        return doRequestSingle(
            cameraGroupInteractor.getCameras(),
            onLoaded = { list ->
                val state = contentState
                val selectedUids = state.selectedUids
                setContent(state.copy(
                    cameraItems = list.map {
                        CameraItem.create(it, selectedUids)
                    }
                ))
                postAction(Action.DismissAction)
            },
            onError = {
                TAG
                postAction(Action.ShowRetryErrorAction(it))
            }
        )
    }

    /**
     * Holds the last content snapshot, so a Loading state in between does not lose the form.
     */
    private var contentState = GroupViewState.Content()
    private fun setContent(value: GroupViewState.Content) {
        contentState = value
        setState(value)
    }

    // endregion



    // region overrides

    override fun onLoadingChanged(isLoading: Boolean) {
        // Bypasses setContent so contentState survives, and the next setContent shows the content
        // again.
        setState(GroupViewState.Loading(isLoading))
    }

    override fun createInitialState(): GroupViewState = contentState

    // endregion



    // region Inner classes

    class CameraItem(val camera: CameraType, var checked: Boolean) {
        companion object {
            fun create(camera: CameraType, checkedUids: Set<String>) = CameraItem(camera, checkedUids.contains(camera.uid))
        }
    }

    // endregion

}
