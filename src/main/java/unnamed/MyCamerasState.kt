package unnamed

import ru.quadenex.videocomfort.common.Paginator

/**
 * What the Cameras tab shows: loading, an error of the first page, or the content (the open
 * group's items and what the account may do).
 */
sealed class MyCamerasState {

    data class Loading(val isLoading: Boolean) : MyCamerasState()

    data class Error(val error: Throwable) : MyCamerasState()

    /** The account has no cameras, groups or DVRs at all. */
    object Empty : MyCamerasState()

    data class Content(
        val isGroupsEnabled: Boolean = true,
        val canDownloadClips: Boolean = false,
        val canEditTariffs: Boolean = false,
        val canManageCameras: Boolean = false,
        val canRegisterCameras: Boolean = false,
        val isAddCameraEnabled: Boolean = true,
        val isCameraListVisible: Boolean = true,
        val camerasCount: Int? = null,
        val camerasState: Paginator.State<Any> = Paginator.State.Initial,
        val groupsState: GroupsState = GroupsState(),
        val clipUpdatedIndicatorVisible: Boolean = false,
        val query: String? = null
    ) : MyCamerasState() {

        /** The list items of the open group: DVRs, groups, then cameras, page by page. */
        val items: List<DiffItem> get() = groupsState.groups

        val isLoaded: Boolean
            get() = camerasState is Paginator.State.Data<*> || camerasState is Paginator.State.FullData<*> ||
                camerasState is Paginator.State.Empty

        val hasMore: Boolean get() = camerasState is Paginator.State.Data<*>

        val isLoadingMore: Boolean get() = camerasState is Paginator.State.NewPageProgress<*>

        /** Loaded, and nothing to list (for the search text, if any). */
        val isEmptyHintVisible: Boolean get() = isLoaded && items.isEmpty()
    }
}
