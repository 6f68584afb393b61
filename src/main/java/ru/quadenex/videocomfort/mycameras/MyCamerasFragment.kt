/*
 * Shows the user's cameras and camera groups in a two-column grid, with a search field, nested
 * group navigation and page-by-page loading. An activity-scoped MyCamerasViewModel pushes states
 * into renderState and one-off actions into handleAction. Taps, search text, adapter callbacks and
 * the swipe trigger call back into the same view model. Each rendered Content copies isLoading and
 * isMoreAvailable for the swipe callbacks, and pushes or pops saved scroll positions in viewStates
 * by group depth. A camera-change listener, registered in onCreate and removed in onDestroy under
 * the same key, reloads everything when a camera changes.
 */
package ru.quadenex.videocomfort.mycameras

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout

import io.swagger.server.network.models.CameraType

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_my_cameras.*

import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.camerasettings.ManageArchiveActivity
import ru.quadenex.videocomfort.mycameras.MyCamerasViewModel.ViewAction
import ru.quadenex.videocomfort.screens.video.main.CameraBroadcastReceiver
import ru.quadenex.videocomfort.ui.ReadErrorDialog

import unnamed.CameraGroup
import unnamed.DefaultKeyObject
import unnamed.DiffItem
import unnamed.ErrorMessageBuilder
import unnamed.GlideImageLoader
import unnamed.MyCamerasState
import unnamed.SwipeCallbackFactory
import unnamed.TabBarFragment
import unnamed.canScroll

class MyCamerasFragment : BaseMviFragment<MyCamerasState, ViewAction, MyCamerasViewModel>(), TabBarFragment {

    @Inject
    lateinit var imageLoader: GlideImageLoader

    @Inject
    lateinit var cameraChanges: CameraBroadcastReceiver

    /**
     * Created in onCreate, so it exists before onViewCreated hands it to the grid and its span
     * lookup.
     */
    private lateinit var adapter: MyCamerasAdapter
    // The list is loading its first page or a next one (no further page request meanwhile).
    private var isLoading = false
    /**
     * Copied from the hasMore flag of the last rendered Content state, read by the swipe callbacks
     * between renders.
     */
    private var isMoreAvailable = false

    override val layoutId = R.layout.fragment_my_cameras

    /**
     * One-off events from the view model; Refresh reloads right here instead of opening a screen.
     */
    override fun handleAction(action: ViewAction) {
        when (action) {
            is ViewAction.GroupLoadError -> showError(action.throwable)
            is ViewAction.GroupSettingsClicked -> showGroup(action.id)
            is ViewAction.GroupCreateClicked -> showGroupsWithParent(action.parentId)
            is ViewAction.AddCamera -> openAddCamera()
            is ViewAction.Refresh -> viewModel.reloadAll()
            is ViewAction.ScrollTo -> scrollToPosition(action.position)
        }
    }

    /**
     * An Error state hides the loading view before the error dialog opens, so the spinner does not
     * stay up behind it.
     */
    override fun renderState(state: MyCamerasState) {
        when (state) {
            is MyCamerasState.Loading -> renderLoadingState(state.isLoading)
            is MyCamerasState.Content -> renderContent(state)
            is MyCamerasState.Empty -> renderEmptyState()
            is MyCamerasState.Error -> { renderLoadingState(false); showError(state.error) }
        }
    }

    /**
     * Scoped to the activity, not to this fragment, so the same view model instance outlives a
     * recreated fragment view.
     */
    override fun createViewModel(viewModelFactory: ViewModelProvider.Factory) =
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(MyCamerasViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // imageLoader must already be injected here, since the adapter takes it at construction.
        adapter = MyCamerasAdapter(cameraActionListener, imageLoader)
        // Heard while the screen lives, not only its view (keyed by this instance): a camera
        // added in the add-camera wizard, a screen of this tab in place of the list, reloads it.
        cameraChanges.addListener(toString(), cameraCallback)
    }

    override fun onDestroy() {
        // Removes by the same toString() key used in onCreate; a different key would leave
        // cameraCallback registered after destroy.
        cameraChanges.removeListener(toString())
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The clip badge follows the clips ready since the clips screen was last opened.
        viewModel.requestClips()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadGroupsIfNeeded()

        btn_add.setOnClickListener {
            viewModel.onAddCameraClicked()
        }
        btn_filter.setOnClickListener {
            search_field.requestFocus()
        }
        btn_all_groups.setOnClickListener {
            viewModel.onCreateGroupClicked()
        }
        items_recycler.apply {
            // No item animations run when setItems replaces the list.
            itemAnimator = null
            layoutManager = GridLayoutManager(this@MyCamerasFragment.context, 2, RecyclerView.VERTICAL, false).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Two columns per row; the adapter decides per position whether an item takes
                    // one span or both (2 means a full-width row). The qualified name is needed
                    // because inside apply, adapter means the RecyclerView's own property.
                    override fun getSpanSize(position: Int) =
                        this@MyCamerasFragment.adapter.getSpanSize(position)
                }
            }
            adapter = this@MyCamerasFragment.adapter
        }
        tv_edit.setOnClickListener {
            viewModel.onGroupSettingsClicked()
        }
        btn_all_cameras.setOnClickListener {
            viewModel.applyGroups(currentGroup = null)
        }
        btn_cancel.setOnClickListener {
            viewModel.navigateUpIfPossible()
        }
        // The page trigger reads isLoading and isMoreAvailable on each scroll, so it follows the
        // latest rendered state.
        search_field.addTextChangedListener(searchWatcher)
        items_recycler.let {
            // Attaches the swipe/drag handling built from itemCallbacks to the list; onSwiped asks
            // the view model for the next page.
            SwipeCallbackFactory.createCallback(it, itemCallbacks).build()
        }
    }

    private fun renderContent(state: MyCamerasState.Content) {
        if (state.isLoaded) {
            hideLoadingView()
        }
        // The progress bar stays hidden in every state; loading is shown through showLoadingView
        // instead.
        progress_bar.visibility = View.GONE

        val groups = state.groupsState
        val currentGroup = groups.currentGroup
        // Group settings and the way back show inside a group; adding a group and a camera at the
        // top, as the account's permissions allow.
        tv_edit.setVisible(currentGroup != null && !currentGroup.isDvr && state.canManageCameras)
        btn_add.setVisible(state.isAddCameraEnabled && state.canRegisterCameras)
        btn_all_groups.setVisible(state.isGroupsEnabled && state.canManageCameras)
        btn_delete.setVisible(false)
        btn_cancel.setVisible(currentGroup != null)

        // The watcher is detached while the state's query is written back, so setText does not
        // report it as a new user query and start a loop; the text comparison also leaves the
        // field alone when it already matches.
        search_field.removeTextChangedListener(searchWatcher)
        if (search_field.text.toString() != state.query.orEmpty()) search_field.setText(state.query.orEmpty())
        search_field.addTextChangedListener(searchWatcher)

        tv_parent_group.setVisible(groups.currentGroupParent != null)
        tv_parent_group.text = groups.currentGroupParent?.name
        // Tapping the parent group's name opens that parent group.
        tv_parent_group.setOnClickListener { viewModel.applyGroups(currentGroup = groups.currentGroupParent) }
        tv_group_name.setVisible(false)

        count_separator.setVisible(state.camerasCount != null)
        tv_count.setVisible(state.camerasCount != null)
        tv_count.text = state.camerasCount?.toString()

        space.setVisible(false)
        tv_comma.setVisible(false)
        tv_all_cameras.setVisible(false)
        iv_cancel.setVisible(false)

        tv_all_groups.setVisible(currentGroup == null)
        btn_all_cameras.setVisible(currentGroup != null)
        iv_group_arrow.setVisible(currentGroup != null)
        group_separator.setVisible(currentGroup != null)

        tv_my_group_name.setVisible(currentGroup != null)
        tv_my_group_name.text = currentGroup?.name.orEmpty()

        // True while the first page is not loaded yet or a further page is loading; e.g. isLoaded
        // = false and isLoadingMore = false still gives true.
        isLoading = state.isLoadingMore || !state.isLoaded
        isMoreAvailable = state.hasMore

        val items = mutableListOf<DiffItem>().apply {
            addAll(state.items)
            // A loading footer while the next page loads.
            if (state.isLoadingMore) add(DefaultKeyObject)
        }
        // Scroll positions are kept per group depth, restored when returning to a level
        val depth = groups.currentDepth
        // Trace: at root (depth 0) the stack is empty; opening a group gives depth 1, no saved
        // entry, the stack keeps 0 entries so the root's current position is pushed, then the list
        // scrolls to 0. Going back to depth 0 takes entry 0 (the root position), truncates the
        // stack to empty and restores it. A re-render at depth 1 keeps the one entry and neither
        // pushes nor scrolls.
        val viewState = viewStates.getOrNull(depth)
        viewStates = viewStates.take(depth).toMutableList()
        val newEntry = viewStates.size < depth
        if (newEntry) {
            viewStates.add(
                RecyclerViewState(items_recycler.layoutManager?.onSaveInstanceState() as LinearLayoutManager.SavedState?)
            )
        }
        adapter.setItems(items)
        if (viewState != null) {
            items_recycler.layoutManager?.onRestoreInstanceState(viewState.savedState)
        } else if (newEntry) {
            scrollToPosition(0)
        }

        // Nothing found for the search text, or nothing in this group.
        tv_empty.apply {
            setText(R.string.manage_archive_empty)
            setVisible(state.isEmptyHintVisible)
        }

        // Posted so canScroll is checked after the new items are laid out; the safe call covers
        // the view being gone by the time the block runs.
        items_recycler.post {
            items_recycler?.let { setSearchBarScrollable(it.canScroll()) }
        }
    }

    private fun renderEmptyState() {
        // Unlike renderContent, this leaves the list items unchanged and only shows the empty
        // text.
        hideLoadingView()
        progress_bar.visibility = View.GONE
        tv_empty.setVisible(true)
    }

    private fun renderLoadingState(isLoading: Boolean) {
        if (isLoading) {
            showLoadingView()
        } else {
            hideLoadingView()
        }
        progress_bar.visibility = View.GONE
    }

    private fun showError(throwable: Throwable) {
        ReadErrorDialog().withArgs(
            ErrorMessageBuilder().setError(throwable)
        ).showOnce(childFragmentManager)
    }

    /**
     * When the list can scroll, the search field scrolls away with it, comes back on any upward
     * scroll and snaps fully in or out; otherwise it stays pinned. Reassigning layoutParams
     * applies the new flags.
     */
    private fun setSearchBarScrollable(scrollable: Boolean) {
        val params = search_field.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = if (scrollable) {
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
        } else {
            AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
        }
        search_field.layoutParams = params
    }

    // Back inside a group goes to its parent group.
    override fun isBackHandled() = viewModel.navigateUpIfPossible()

    private fun showGroup(groupId: Int) {
        // Opens the group screen for an existing group, while showGroupsWithParent opens it with
        // only a parent id, possibly null.
        openScreen(R.id.camerasGroupFragment, CamerasGroupFragment.ScreenArgs().setId(groupId).toBundle())
    }

    private fun showGroupsWithParent(parentId: Int?) {
        openScreen(R.id.camerasGroupFragment, CamerasGroupFragment.ScreenArgs().setParentId(parentId).toBundle())
    }

    private fun openAddCamera() {
        sendActivityAction(R.id.actionAddCamera)
    }

    private fun scrollToPosition(position: Int) {
        items_recycler.scrollToPosition(position)
    }

    /**
     * Any camera change, whatever its kind, reloads the whole list.
     */
    private val cameraCallback =
        object : CameraBroadcastReceiver.CameraListener() {
            override fun onChange(change: CameraBroadcastReceiver.CameraChange) {
                viewModel.reloadAll()
            }
        }

    private val searchWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable) {
            viewModel.onSearchQueryChanged(s.toString())
        }
    }

    private val cameraActionListener = object : MyCamerasAdapter.OnCameraListener {
        override fun onCameraDetails(camera: CameraType) {
            // The Video screen at this camera (ReplaceVideoFragmentDirections' action and argument).
            openScreen(R.id.action_replace_video_fragment, Bundle().apply { putString("cameraUid", camera.uid) })
        }

        override fun onCameraToggled(camera: CameraType, scrollTo: Boolean) {
            // Cameras without a uid are ignored; the adapter passes the tariff permission.
            camera.uid?.let {
                // scrollTo is passed through unchanged to the archive screen.
                ManageArchiveActivity.startForCamera(requireContext(), scrollTo, it)
            }
        }

        override fun onAddClick() {
            viewModel.onAddCameraClicked()
        }

        override fun onGroupOpen(group: CameraGroup) {
            viewModel.applyGroups(currentGroup = group)
        }

        override fun onGroupMore(group: CameraGroup) {
            // The group must have an id; a null id throws here.
            openScreen(R.id.camerasGroupFragment, CamerasGroupFragment.ScreenArgs().setId(group.id!!).toBundle())
        }
    }

    private val itemCallbacks = object : SwipeCallbackFactory.SwipeCallback {
        override fun onSwiped() {
            viewModel.onLoadNextPage()
        }

        // The trigger asks for the next page only while no page is loading and more are left.
        override fun isSwipeEnabled() = isLoading
        override fun isDragEnabled() = !isMoreAvailable
    }

    /**
     * Index i holds the scroll position of the list at group depth i, saved when a deeper level
     * was opened; renderContent truncates it to the current depth.
     */
    private var viewStates: MutableList<RecyclerViewState> = mutableListOf()

    /**
     * savedState is null when the list had no layout manager to save from.
     */
    data class RecyclerViewState(val savedState: LinearLayoutManager.SavedState? = null)
}

/**
 * GONE rather than INVISIBLE, so hidden views take no space in the layout.
 */
private fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
