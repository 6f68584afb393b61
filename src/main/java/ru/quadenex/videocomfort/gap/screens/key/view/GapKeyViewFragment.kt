/*
 * Shows one key's details: header text, count badges per intercom status, and a list of intercoms
 * whose info icon opens a speech-bubble popup with that intercom's status description. In onCreate
 * the key and flat ids from the arguments go to the view model, and onViewCreated wires the
 * toolbar and list and asks the view model to reload. Each state that reaches renderState fills
 * the header and badges and hands the intercom list to a diffing adapter. The bubble dialog is
 * built in onViewCreated and rebuilt on every info click, and one shared handler closes it after
 * five seconds. List layout changes call applyToolbarExpanded, which switches the collapsing
 * toolbar's scroll flags.
 */
package ru.quadenex.videocomfort.gap.screens.key.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import ru.quadenex.core.base.layout_manager.NotifyingLinearLayoutManager
import ru.quadenex.dmh.app.wiget.bubble.BubbleDialog
import ru.quadenex.dmh.app.wiget.bubble.BubbleLayout
import ru.quadenex.dmh.data.repository.models.KeyViewIntercomItemType
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import unnamed.AdapterDelegateViewHolder
import unnamed.DiffItem
import unnamed.DpUtils
import unnamed.GapKeyViewArgs
import unnamed.GapKeyViewState
import unnamed.HandlerHelper
import unnamed.LifecycleInstaller
import unnamed.isAtEdge

class GapKeyViewFragment :
    BaseMviFragment<GapKeyViewState, GapKeyViewViewModel.Action, GapKeyViewViewModel>(),
    LifecycleInstaller.LifecycleAware {
    private val layoutResId = R.layout.fragment_gap_key_view
    /**
     * Built while the fragment is constructed, so createAdapterDelegate runs then. Lists passed in
     * later are diffed with DiffItemCallback on a background thread before rows update.
     */
    private val listAdapter = AsyncListDifferDelegationAdapter<DiffItem>(
        DiffItem.DiffItemCallback(),
        createAdapterDelegate()
    )

    /**
     * Shared by every row's info click and by onDestroyView, so at most one pending auto-dismiss
     * is kept.
     */
    private val dismissHandler = HandlerHelper()
    /**
     * Set first in onViewCreated by setupBubble, which is what lets onDestroyView dismiss it
     * without a check.
     */
    private lateinit var bubbleDialog: BubbleDialog
    private var bubbleLayout: BubbleLayout? = null
    private lateinit var bubbleContent: TextView
    /**
     * Lazy, so the bundle is read on first use in onCreate; requireArguments throws if the
     * fragment has no arguments.
     */
    private val navArgs by lazy { GapKeyViewArgs.fromBundle(requireArguments()) }

    override val layoutId: Int get() = layoutResId

    override fun createViewModel(
        viewModelFactory: ViewModelProvider.Factory
    ): GapKeyViewViewModel = ViewModelProviders
        .of(this, viewModelFactory)
        .get(GapKeyViewViewModel::class.java)

    private fun createAdapterDelegate() =
        AdapterDelegateViewHolder<KeyViewIntercomItemType, DiffItem>(
            R.layout.box_item,
            { item, _, _ -> item is KeyViewIntercomItemType },
            {
                // Registered once when the view holder is created; `item` is read at click time,
                // so the popup shows whichever intercom the row is bound to then.
                itemView.findViewById<View>(R.id.itemInfo).setOnClickListener {
                    // Builds a new layout, content view and dialog and replaces the fields, so
                    // bubbleContent below is the freshly inflated view.
                    setupBubble()
                    bubbleContent.setText(item.statusDescription)
                    bubbleDialog.setClickedView(it).show()
                    run {
                        // Cancelling first stops an earlier timer from closing this bubble early.
                        // For example, clicks at 0 s and 3 s close the bubble at 8 s, not at 5 s.
                        dismissHandler.cancelAll()
                        dismissHandler.postDelayed({ bubbleDialog.dismiss() }, 5000)
                    }
                }
                bind {
                    val drawableStartId: Int
                    val statusTextId: Int
                    val statusIconId: Int
                    // Exhaustive over the three ActiveType values, each mapped to its own badge
                    // drawable.
                    statusIconId = when (item.status) {
                        KeyViewIntercomItemType.Companion.ActiveType.ACTIVE -> {
                            R.drawable.ic_keys_badge_active
                        }
                        KeyViewIntercomItemType.Companion.ActiveType.INACTIVE -> {
                            R.drawable.ic_keys_badge_inactive
                        }
                        KeyViewIntercomItemType.Companion.ActiveType.NOT_SUPPORTED -> {
                            R.drawable.ic_keys_badge_not_supported
                        }
                    }

                    // The online flag picks a matching drawable and status text, so the two always
                    // agree.
                    if (item.isOnline) {
                        drawableStartId = R.drawable.bg_online
                        statusTextId = R.string.mobile_keys_item_status_online
                    } else {
                        drawableStartId = R.drawable.bg_offline
                        statusTextId = R.string.mobile_keys_item_status_offline
                    }

                    itemView.findViewById<TextView>(R.id.itemStatusText).setText(statusTextId)
                    val statusText = itemView.findViewById<TextView>(R.id.itemStatusText)
                    // Only the start side gets a drawable; the zeros clear the other three sides.
                    statusText.setCompoundDrawablesWithIntrinsicBounds(drawableStartId, 0, 0, 0)
                    itemView.findViewById<ImageView>(R.id.itemIconStatus).setImageResource(statusIconId)
                    // The address is only rebound on a full bind, not on partial payload updates
                    if (it.isEmpty()) {
                        itemView.findViewById<TextView>(R.id.itemAddress).text = item.description
                    }
                }
            },
            { parent, layoutRes ->
                LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
            }
        )

    /**
     * Every call rewrites all fields, so a state must carry complete values rather than changes.
     */
    override fun renderState(state: GapKeyViewState) {
        requireView().findViewById<Toolbar>(R.id.toolbar).subtitle = state.dateAdded

        requireView().findViewById<TextView>(R.id.gapKeyNameTextView).text = state.name
        requireView().findViewById<TextView>(R.id.gapKeyNumberTextView).text = state.code
        requireView().findViewById<TextView>(R.id.gapKeyDateSubtitleTextView).text = state.address

        requireView().findViewById<TextView>(R.id.gapKeyBadgesNotsupportedCount).apply {
            // A zero count hides the badge instead of showing "0"; a count of 3 shows "3".
            visibility = if (state.notSupportedIntercomsCount != 0) View.VISIBLE else View.GONE
            text = state.notSupportedIntercomsCount.toString()
        }

        requireView().findViewById<TextView>(R.id.gapKeyBadgesActiveCount).apply {
            visibility = if (state.activeIntercomsCount != 0) View.VISIBLE else View.GONE
            text = state.activeIntercomsCount.toString()
        }

        requireView().findViewById<TextView>(R.id.gapKeyBadgesInactiveCount).apply {
            visibility = if (state.inactiveIntercomsCount != 0) View.VISIBLE else View.GONE
            text = state.inactiveIntercomsCount.toString()
        }

        // Replacing the list starts an async diff against the previous one, so only changed rows
        // rebind.
        listAdapter.items = state.intercomsList
    }

    /**
     * Sizes are given in dp and converted to pixels: pointer length 8, pointer width 14, corner
     * radius 20.
     */
    private fun setupBubble() {
        bubbleLayout = BubbleLayout(requireContext())
        bubbleLayout!!.setBubbleColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorTitles
            )
        )
        // Inflated without a parent, so no layout params from a root apply. The cast needs
        // popup_information's root to be a TextView, or it throws ClassCastException.
        bubbleContent = LayoutInflater.from(requireContext())
            .inflate(R.layout.popup_information, null) as TextView
        bubbleLayout!!.setShadowColor(0x0)
        bubbleLayout!!.setLookLength(
            DpUtils.dpToPx(
                context,
                8f
            )
        )
        bubbleLayout!!.setLookWidth(
            DpUtils.dpToPx(
                context,
                14f
            )
        )
        bubbleLayout!!.setBubbleRadius(
            DpUtils.dpToPx(
                context,
                20f
            )
        )
        bubbleLayout!!.setPadding(
            0, 0, 0, 0
        )
        // The dialog takes the styled layout and the text view that the click handler later fills.
        bubbleDialog = BubbleDialog(requireContext())
            .setBubbleLayout(bubbleLayout)
            .addBubbleContent(bubbleContent)
            .applyBackground()
    }

    private fun getArgs(): GapKeyViewArgs {
        return navArgs
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ids are set before the view exists, so the reload in onViewCreated already has them.
        viewModel.setIdKey(getArgs().idKey)
        viewModel.setIdFlat(getArgs().idFlat)
        viewModel.setFlatNumber(getArgs().flatNumber)
    }

    override fun onDestroyView() {
        // Cancelling first keeps a pending five-second dismiss from running after the view is
        // gone.
        dismissHandler.cancelAll()
        bubbleDialog.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBubble()
        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationOnClickListener(::onNavigationClick)
            inflateMenu(R.menu.gap_key_view)
            setOnMenuItemClickListener(::onMenuItemSelected)
        }

        requireView().findViewById<RecyclerView>(R.id.gapKeyViewRecycler).run {
            // The layout manager gets applyToolbarExpanded as its callback, tying toolbar
            // scrolling to the list's position.
            layoutManager = NotifyingLinearLayoutManager(requireContext(), ::applyToolbarExpanded)
            adapter = listAdapter
        }

        // Loads on first creation, or when the view model is new (after the process was
        // recreated). Otherwise the retained view model's state is rendered instead of reloading.
        if (savedInstanceState == null || isNewViewModel) {
            viewModel.reload()
        }
    }

    /**
     * This screen handles no one-off actions.
     */
    override fun handleAction(action: GapKeyViewViewModel.Action) = Unit

    // Stops the collapsing toolbar from scrolling while the list is at its edge
    private fun applyToolbarExpanded() {
        // The edge test takes the toolbar's current expanded flag as its argument.
        val isListAtEdge = requireView().findViewById<RecyclerView>(R.id.gapKeyViewRecycler).isAtEdge(isToolbarExpanded())
        val collapsingToolbar = requireView().findViewById<CollapsingToolbarLayout>(R.id.gapKeyViewCollapsingToolbar)
        val lp = collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
        // At the edge the flags become NO_SCROLL, which is zero. Otherwise snap,
        // exit-until-collapsed and scroll are combined so the toolbar collapses and snaps with the
        // list.
        lp.setScrollFlags(if (isListAtEdge) AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL else (AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP or
                AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL))

        // Assigning the params back applies the changed flags; editing lp alone does not.
        collapsingToolbar.layoutParams = lp
    }

    private fun isToolbarExpanded(): Boolean {
        val collapsingToolbar = requireView().findViewById<CollapsingToolbarLayout>(R.id.gapKeyViewCollapsingToolbar)
        val lp = collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
        // Zero flags, as set by the edge case above, are read as expanded.
        return lp.getScrollFlags() == 0
    }

    private fun onNavigationClick(view: View) {
        viewModel.navigateBack()
    }

    private fun onMenuItemSelected(item: MenuItem): Boolean {
        // True marks the edit item as handled; other ids return false so the click is passed on.
        return when (item.itemId) {
            R.id.itemKeyEdit -> {
                viewModel.navigateToKeyFragment()
                true
            }
            else -> false
        }
    }
}
