/*
 * Shows a camera's list of preset positions and forwards user actions on it to
 * CameraPositionViewModel. The view model's CameraPositionState drives the list, the refresh
 * spinner and the empty label, and its one-shot effects show a message or leave the screen. Rows
 * come from a delegation adapter whose single delegate binds PtzPresetItem entries. Tapping a row
 * selects it, swiping removes it, pulling reloads, and tapping the preview image goes back.
 * Preview images are requested with the uToken argument sent as a cookie, so onViewCreated must
 * set it before any row is bound.
 */
package ru.quadenex.videocomfort.screens.camera.positions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.fragment_camera_positions.*
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import unnamed.AdapterDelegate2
import unnamed.CameraPositionState
import unnamed.CameraPositionsFragmentArgs
import unnamed.DelegationAdapter
import unnamed.DiffItem
import unnamed.AdapterDelegate
import unnamed.PtzPresetItem
import unnamed.Screens
import unnamed.SwipeToDeleteCallbackHelper

class CameraPositionsFragment : BaseMviFragment<CameraPositionState, CameraPositionViewModel.Effect, CameraPositionViewModel>(), Screens.Screen {

    override val layoutId: Int = R.layout.fragment_camera_positions

    /**
     * Assigned in onViewCreated. loadPreview reads it during binding, so a row bound before then
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var uToken: String

    /**
     * Built with the fragment rather than the view, so the same adapter is reattached to each new
     * RecyclerView. DiffItemCallback decides which rows changed between item lists.
     */
    private val adapter = DelegationAdapter(DiffItem.DiffItemCallback(), createListAdapterDelegate())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments are read and the list, refresh and click handlers are wired for every view; the
        // camera is set, and its positions loaded, on a first creation or by a new view model.
        val args = CameraPositionsFragmentArgs.fromBundle(arguments!!)
        uToken = args.uToken
        if (savedInstanceState == null || isNewViewModel) {
            viewModel.setCamera(args.cameraUid, args.cdnToken)
        }
        setupRecyclerView()
        refresh.setOnRefreshListener { viewModel.reload() }

        previewImageView.setOnClickListener {
            viewModel.navigateBack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun renderState(state: CameraPositionState) {
        // The whole preset list is handed over on every render, and the diff callback limits what
        // is redrawn.
        adapter.setItems(state.presets)

        // Nothing here sets the spinner on; the pull gesture shows it, and this only hides it once
        // loading ends.
        if (state.isLoading.not()) {
            refresh.isRefreshing = false
        }
        noCameraPositions.visibility = if (state.isEmpty) View.VISIBLE else View.GONE
    }

    override fun handleAction(action: CameraPositionViewModel.Effect) {
        // Every effect type has a branch: ShowMessage shows its text and CloseScreen calls goBack.
        when (action) {
            is CameraPositionViewModel.Effect.ShowMessage -> showMessage(action.text)
            is CameraPositionViewModel.Effect.CloseScreen -> goBack()
        }
    }

    override fun createViewModel(viewModelFactory: ViewModelProvider.Factory): CameraPositionViewModel =
            ViewModelProviders.of(this, viewModelFactory)[CameraPositionViewModel::class.java]

    private fun setupRecyclerView() {
        position_recycler_view.adapter = this@CameraPositionsFragment.adapter
        // The swipe is reported as the row's adapter index, which follows the order of
        // state.presets given to setItems.
        val swipeHandler = SwipeToDeleteCallback(context = requireContext())
        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(position_recycler_view)
    }

    private fun createListAdapterDelegate(): AdapterDelegate2<List<DiffItem>> {
        return AdapterDelegate<PtzPresetItem, DiffItem>(
            R.layout.item_ptz_preset,
            { item, _, _ -> item is PtzPresetItem },
            {
                itemView.setOnClickListener {
                    viewModel.selectPosition(item.position)
                }

                // An empty payload list means a full bind. A partial update with payloads leaves
                // the text and preview as they were.
                bind { payloads ->
                    if (payloads.isEmpty()) {
                        itemView.findViewById<TextView>(R.id.nameTextView).text = item.name
                        itemView.findViewById<TextView>(R.id.descriptionTextView).text = item.description
                        loadPreview(item.previewUrl, itemView.findViewById(R.id.previewImage))
                    }
                }
            },
            { parent, layoutRes -> LayoutInflater.from(parent.context).inflate(layoutRes, parent, false) }
        )
    }

    private fun loadPreview(previewUrl: String, previewImageView: ImageView) {
        // Each preview request carries the header Cookie: utoken=<token>, built lazily when Glide
        // fetches the image.
        val token = "utoken=$uToken"
        Glide.with(previewImageView.context)
            .load(GlideUrl(previewUrl, LazyHeaders.Builder().addHeader("Cookie", token).build()))
            .dontAnimate()
            .skipMemoryCache(false)
            .placeholder(R.drawable.placehoder)
            .error(R.drawable.placehoder)
            .into(previewImageView)
    }

    inner class SwipeToDeleteCallback(context: Context) : SwipeToDeleteCallbackHelper(context) {

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            viewModel.removeItem(viewHolder.adapterPosition)
        }

    }
}
