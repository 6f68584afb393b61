package ru.quadenex.videocomfort.mycameras

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper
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

import unnamed.BackPressHandler
import unnamed.CameraGroup2
import unnamed.CameraImageRequestFactory
import unnamed.DefaultKeyObject
import unnamed.EmptyModel
import unnamed.ErrorMessageBuilder
import unnamed.GlideImageLoader
import unnamed.LoadingFooter
import unnamed.MyCamerasState
import unnamed.Reloadable
import unnamed.ReplaceVideoFragmentDirections
import unnamed.SingletonMarker
import unnamed.SwipeCallbackFactory
import unnamed.TextWatcherAdapter
import unnamed.canScroll
import unnamed.orDefaultCharSequence
import unnamed.orDefaultSpanSize
import unnamed.putGroupId
import unnamed.setTextSafely
import unnamed.setVisible
import unnamed.visible

class MyCamerasFragment : BaseMviFragment<MyCamerasState, ViewAction, MyCamerasViewModel>(), BackPressHandler,
    Reloadable {

    @Inject
    lateinit var cameraImageRequestFactory: CameraImageRequestFactory

    @Inject
    lateinit var imageLoader: GlideImageLoader

    private lateinit var adapter: MyCamerasAdapter
    private lateinit var disableWizardViewModel: EmptyModel

    private var isSelectionMode = false
    private var isMoreAvailable = false

    private var wizardShown = false

    override val layoutId = R.layout.fragment_my_cameras

    override fun onAction(action: ViewAction) {
        when (action) {
            is ViewAction.GroupLoadError -> showError(action.error)
            is ViewAction.GroupSettingsClicked -> showGroup(action.groupId)
            is ViewAction.GroupCreateClicked -> showGroupsWithParent(action.parentId)
            is ViewAction.AddCameraClicked -> showGroupDetails(action.groupId)
            is ViewAction.Refresh -> openAddCamera()
            is ViewAction.ScrollTo -> scrollToPosition(action.position)
        }
    }

    override fun onState(state: MyCamerasState) {
        when (state) {
            is MyCamerasState.Loading -> renderLoadingState(state.isLoading)
            is MyCamerasState.Content -> renderContent(state)
            is MyCamerasState.Empty -> renderEmptyState(state)
        }
    }

    override fun createViewModel(viewModelFactory: ViewModelProvider.Factory) =
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(MyCamerasViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = MyCamerasAdapter(cameraActionListener, imageLoader)
        // Activity-scoped and reset on every create; events are observed with the fragment as
        // lifecycle owner.
        disableWizardViewModel = ViewModelProviders.of(requireActivity()).get(EmptyModel::class.java).apply {
            reset()
            wizardEvents().observe(this@MyCamerasFragment) { onWizardEvent(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Views of this screen are inflated with GuideTheme applied on top of the host context.
        val contextWrapper = ContextThemeWrapper(context, R.style.GuideTheme)
        return super.onCreateView(inflater.cloneInContext(contextWrapper), container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Cleared on every start, so a wizard event must arrive again before the wizard counts as
        // shown.
        wizardShown = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onViewReady()

        btn_add.setOnClickListener {
            disableWizardViewModel.reset()
            viewModel.resetFilters()
        }
        btn_filter.setOnClickListener {
            viewModel.onFilterClick()
        }
        btn_all_groups.setOnClickListener {
            viewModel.onAddCameraClick()
        }
        items_recycler.apply {
            itemAnimator = null
            // Two columns; an item's span comes from the adapter, with a default when the adapter
            // gives none.
            layoutManager = GridLayoutManager(this@MyCamerasFragment.context, 2, RecyclerView.VERTICAL, false).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int) =
                        this@MyCamerasFragment.adapter.getSpanSize(position).orDefaultSpanSize()
                }
            }
            adapter = this@MyCamerasFragment.adapter
        }
        tv_edit.setOnClickListener {
            viewModel.onEditClick()
        }
        btn_all_cameras.setOnClickListener {
            viewModel.openGroup(group = null)
        }
        btn_delete.setOnClickListener {
            viewModel.onDeleteClick()
        }
        btn_cancel.setOnClickListener {
            viewModel.onBackClick()
        }
        // The swipe callback reads isSelectionMode and isMoreAvailable on each gesture, so it
        // follows the latest rendered state.
        search_field.addTextChangedListener(searchWatcher)
        items_recycler.let {
            SwipeCallbackFactory.createCallback(it, itemCallbacks).attach()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun renderContent(state: MyCamerasState.Content) {
        if (state.isLoaded) {
            hideLoadingView()
        }
        progress_bar.visibility = View.GONE

        btn_filter.setVisible(!state.isSearchActive)
        iv_cancel.setVisible(!state.isSearchActive || !state.isSearchEnabled)

        tv_edit.setVisible(!state.isGroupsVisible || !state.header.isRootGroup)
        btn_add.setVisible(!state.isAddHidden)

        // Detach the watcher while the text is set from state, so the update is not sent back to
        // the view model as a new search.
        search_field.removeTextChangedListener(searchWatcher)
        search_field.setTextSafely(state.searchText.orEmpty())
        search_field.addTextChangedListener(searchWatcher)

        tv_parent_group.apply {
            setVisible(state.header.filterGroup == null)
            tv_group_name.setVisible(state.header.filterGroup == null)
            tv_group_name.text = state.header.filterGroup?.name
            tv_group_name.setOnClickListener { onGroupFilterClick(state) }
        }

        count_separator.setVisible(!state.header.isCounterHidden)
        tv_count.setVisible(!state.header.isCounterHidden)
        tv_count.text = state.header.count.toString()

        space.setVisible(!state.header.isActionsHidden)
        tv_comma.setVisible(!state.header.isActionsHidden)
        tv_all_cameras.setVisible(!state.header.isActionsHidden)
        tv_all_cameras.text = state.header.secondaryGroup?.name
        tv_all_cameras.setOnClickListener { onSecondaryGroupClick(state) }

        tv_all_groups.setVisible(state.header.parentGroup == null)
        btn_all_cameras.setVisible(state.header.parentGroup == null)
        iv_group_arrow.setVisible(state.header.parentGroup == null)
        group_separator.setVisible(state.header.parentGroup == null)

        tv_my_group_name.setVisible(state.header.parentGroup == null)
        tv_my_group_name.text = state.header.parentGroup?.name.orDefaultCharSequence()

        btn_all_groups.setVisible(!state.isGroupsVisible || state.header.parentGroup == null)

        (items_recycler as ViewGroup).run {
            if (state.header.parentGroup != null) {
                setBackgroundResource(R.drawable.cameras_container_card_bg)
            } else {
                background = null
            }
        }

        isSelectionMode = state.isSelectionMode
        // Kept in a field because the swipe callback reads it later; it stays true while a page is
        // still loading.
        isMoreAvailable = state.hasMore || state.isLoadingMore

        val items = mutableListOf<Any>().apply {
            addAll(state.header.items)
            when {
                // At most one trailing item: the selection marker wins over the loading footer,
                // and an empty list gets none.
                state.isSelectionMode -> add(SingletonMarker)
                state.isLoadingMore -> add(LoadingFooter)
                isNotEmpty() -> add(DefaultKeyObject)
            }
        }
        // Scroll positions are kept per group depth, restored when returning to a level
        val depth = state.header.depth
        // Read before truncating, because take(depth) removes the entry at index depth.
        val viewState = viewStates.getOrNull(depth)
        viewStates = viewStates.take(depth).toMutableList()
        // True only when going deeper than any kept level; only one entry is added, holding the
        // state of the level being left.
        val newEntry = viewStates.size < depth
        if (newEntry) {
            viewStates.add(
                RecyclerViewState(items_recycler.layoutManager?.onSaveInstanceState() as LinearLayoutManager.SavedState?)
            )
        }
        adapter.setItems(items)
        // Restored after setItems so the saved position refers to the new items.
        if (viewState != null) {
            items_recycler.layoutManager?.onRestoreInstanceState(viewState.savedState)
        } else if (newEntry) {
            scrollToPosition(0)
        }

        // False when there is no search text or it is empty.
        val isEmptyVisibleForSearch = state.searchText?.let { it.isNotEmpty() && state.isEmptyHintVisible } ?: false
        tv_empty.apply {
            setText(R.string.manage_archive_empty)
            setVisible(!isEmptyVisibleForSearch)
        }

        // Posted so canScroll is checked after the new items are laid out; by then the view may be
        // gone, hence the null check.
        items_recycler.post {
            items_recycler?.let { setSearchBarScrollable(it.canScroll()) }
        }

        if (!wizardShown && state.needsWizard) {
            disableWizardViewModel.reset()
            if (state.shouldResetFilters) {
                // Posted so the filter reset runs after this render pass, not from inside onState.
                mainHandler.post { viewModel.resetFilters() }
            }
        }
    }

    private fun renderEmptyState(state: MyCamerasState.Empty) {
        hideLoadingView()
        progress_bar.visibility = View.VISIBLE
        tv_empty.visible()
    }

    private fun renderLoadingState(isLoading: Boolean) {
        if (isLoading) {
            showLoadingView()
        } else {
            hideLoadingView()
        }
        progress_bar.visibility = View.GONE
        tv_empty.visible()
    }

    private fun onWizardEvent(showWizard: Boolean?) {
        // Null events are ignored and leave the flag unchanged.
        showWizard ?: return
        wizardShown = showWizard
        disableWizardViewModel.reset()
    }

    private fun showError(throwable: Throwable) {
        ReadErrorDialog().withArgs(
            ErrorMessageBuilder().setError(throwable)
        ).showOnce(childFragmentManager)
    }

    private fun onGroupFilterClick(state: MyCamerasState.Content) {
        viewModel.openGroup(group = state.header.filterGroup)
    }

    private fun onSecondaryGroupClick(state: MyCamerasState.Content) {
        viewModel.openGroup(group = state.header.secondaryGroup)
    }

    private fun setSearchBarScrollable(scrollable: Boolean) {
        // The cast requires search_field to be a direct child of an AppBarLayout.
        val params = search_field.layoutParams as AppBarLayout.LayoutParams
        // When the list cannot scroll, the search bar is pinned instead of collapsing.
        params.scrollFlags = if (scrollable) {
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
        } else {
            AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
        }
        search_field.layoutParams = params
    }

    override fun isBackHandled() = viewModel.canHandleBack()

    private fun showGroup(groupId: Int) {
        openScreen(R.id.camerasGroupFragment, CamerasGroupFragment.ScreenArgs().setId(groupId).toBundle())
    }

    private fun showGroupsWithParent(parentId: Int?) {
        openScreen(R.id.camerasGroupFragment, CamerasGroupFragment.ScreenArgs().setParentId(parentId).toBundle())
    }

    private fun showGroupDetails(groupId: Int?) {
        openScreen(R.id.cameraGroupVideoFragment, Bundle().apply { putGroupId(groupId) })
    }

    private fun openAddCamera() {
        sendActivityAction(R.id.actionAddCamera)
    }

    private fun scrollToPosition(position: Int) {
        items_recycler.scrollToPosition(position)
    }

    override val cameraCallback: CameraBroadcastReceiver.CameraListener
        get() = object : CameraBroadcastReceiver.CameraListener {
            override fun onChange(change: CameraBroadcastReceiver.CameraChange) {
                viewModel.onCameraChanged()
            }
        }

    private val searchWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable) {
            viewModel.onSearchChanged(s.toString())
        }
    }

    private val cameraActionListener = object : MyCamerasAdapter.OnCameraListener {
        override fun onCameraDetails(camera: CameraType) {
            val action = ReplaceVideoFragmentDirections.replaceVideoFragment().apply {
                setCameraUid(camera.uid)
            }
            navigate(action)
        }

        override fun onCameraToggled(camera: CameraType, canManageCameraTariff: Boolean) {
            // Cameras without a uid are ignored.
            camera.uid?.let {
                ManageArchiveActivity.startForCamera(requireContext(), canManageCameraTariff, it)
            }
        }

        override fun onAddClick() {
            viewModel.onAddCamera()
        }

        override fun onGroupOpen(group: CameraGroup2) {
            viewModel.openGroup(group = group)
        }

        override fun onGroupMore(group: CameraGroup2) {
            // Throws if the group has no id.
            openScreen(R.id.camerasGroupFragment, CamerasGroupFragment.ScreenArgs().setId(group.id!!).toBundle())
        }
    }

    private val itemCallbacks = object : SwipeCallbackFactory.SwipeCallback {
        override fun onSwiped() {
            viewModel.onAddCamera()
        }

        // Swiping is allowed only in selection mode; dragging only while more items are available
        // or loading.
        override fun isSwipeEnabled() = isSelectionMode
        override fun isDragEnabled() = isMoreAvailable
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    private var viewStates: MutableList<RecyclerViewState> = mutableListOf()

    /**
     * A null savedState means there was no layout manager state to save.
     */
    data class RecyclerViewState(val savedState: LinearLayoutManager.SavedState? = null)
}
