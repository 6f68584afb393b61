/*
 * Shows one tenant's contact details and key list on a screen with a collapsing toolbar, drawing
 * each state from the view model and passing clicks back to it. createViewModel gives the view
 * model its ids from the navigation arguments. onViewCreated then builds the list adapter and
 * wires the listeners, and it refreshes only when there is no saved state to draw. renderState
 * fills the text views and hands the key list to the adapter, which exists only between
 * onViewCreated and onDestroyView. A callback on the list's layout manager switches the toolbar's
 * scroll flags, depending on whether the list sits at its edge.
 */
package ru.quadenex.videocomfort.gap.screens.tenant.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton

import javax.inject.Inject

import ru.quadenex.core.base.layout_manager.NotifyingLinearLayoutManager
import ru.quadenex.dmh.app.wiget.KeysView
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import unnamed.AdapterDelegateViewHolder
import unnamed.CameraCache
import unnamed.DiffItem
import unnamed.LifecycleInstaller.LifecycleAware
import unnamed.GapTenantKeyPlaceholderViewState
import unnamed.GapTenantKeyItemViewState
import unnamed.GapTenantViewFragmentArgs
import unnamed.GapTenantViewState
import unnamed.PermissionChecks
import unnamed.isAtEdge

class GapTenantViewFragment : BaseMviFragment<GapTenantViewState, GapTenantViewViewModel.TenantViewEffect, GapTenantViewViewModel>(),
    LifecycleAware {

    /**
     * Read only by the permission check in onViewCreated, which decides whether the edit menu is
     * shown.
     */
    @Inject
    lateinit var cache: CameraCache

    override val layoutId: Int = R.layout.fragment_gap_tenant_view

    /**
     * Nullable because it is tied to the view: created in onViewCreated and cleared in
     * onDestroyView, so renderState uses a safe call on it.
     */
    private var listAdapter: AsyncListDifferDelegationAdapter<DiffItem>? = null

    /**
     * Parsed on first access, in createViewModel; requireArguments throws if the fragment was
     * created without arguments.
     */
    private val navArgs by lazy { GapTenantViewFragmentArgs.fromBundle(requireArguments()) }

    /**
     * Treats the toolbar as pinned when its scroll flags are 0, the value the layout-manager
     * callback writes when the list is at its edge. The result is therefore that callback's
     * previous decision, which is fed back into isAtEdge.
     */
    private fun isToolbarCollapsed(): Boolean {
        val toolbarLayout = requireView().findViewById<CollapsingToolbarLayout>(R.id.gapTenantCollapsingToolbar)
        val layoutParams = toolbarLayout.layoutParams as AppBarLayout.LayoutParams
        return layoutParams.scrollFlags == 0
    }

    /**
     * Row delegate for key items; it matches only GapTenantKeyItemViewState entries of the list.
     */
    private fun listAdapterItemDelegate(): AdapterDelegate<List<DiffItem>> = AdapterDelegateViewHolder<GapTenantKeyItemViewState, DiffItem>(
        R.layout.item_gap_tenants_key,
        { item: DiffItem, _: List<DiffItem>, _: Int ->
            item is GapTenantKeyItemViewState
        },
        {
            // Set once per view holder, but item is read at click time, so the id is that of the
            // row currently bound.
            itemView.setOnClickListener {
                viewModel.openKeyDetails(item.id)
            }
            bind {
                itemView.findViewById<TextView>(R.id.tvKeyName).text = item.name
                itemView.findViewById<TextView>(R.id.tvKeyDescription).apply {
                    text = item.code
                }
                itemView.findViewById<KeysView>(R.id.kvKeys).run {
                    // Green, red and grey counts are passed in that order.
                    setCounts(item.greenCount, item.redCount, item.greyCount)
                }
            }
        },
        { parent: ViewGroup, layoutRes: Int ->
            LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        }
    )

    private fun listAdapterPlaceholderDelegate(): AdapterDelegate<List<DiffItem>> = AdapterDelegateViewHolder<GapTenantKeyPlaceholderViewState, DiffItem>(
        R.layout.item_gap_placeholder,
        { item: DiffItem, _: List<DiffItem>, _: Int ->
            item is GapTenantKeyPlaceholderViewState
        },
        {
            bind {
                // A textRes of 0 or below gives an empty label instead of a getString lookup.
                val text = if (item.textRes > 0) {
                    getString(item.textRes)
                } else {
                    ""
                }
                itemView.findViewById<TextView>(R.id.tvTenantsPlaceholderText).text = text
            }
        },
        { parent: ViewGroup, layoutRes: Int ->
            LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        }
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the adapter with the view, so the adapter does not outlive the RecyclerView that
        // holds it.
        listAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter diffs new lists with DiffItemCallback; each item is drawn by whichever of
        // the two delegates accepts its type.
        listAdapter = AsyncListDifferDelegationAdapter(
            DiffItem.DiffItemCallback<DiffItem>(),
            listAdapterItemDelegate(),
            listAdapterPlaceholderDelegate()
        )
        requireView().findViewById<Toolbar>(R.id.tbToolbar).run {
            setNavigationOnClickListener(::onNavigationClick)
            // Without the permission, the toolbar gets no menu and no menu listener, so the editor
            // cannot be opened from it.
            if (PermissionChecks.canManageTenants(cache)) {
                inflateMenu(R.menu.gap_menu_screen_toolbar)
                setOnMenuItemClickListener(::onToolbarMenuItemClick)
            }
        }
        requireView().findViewById<MaterialButton>(R.id.btnRefresh).setOnClickListener(::onRetryClick)
        requireView().findViewById<RecyclerView>(R.id.gapTenantRecycler).run {
            // Each time the layout manager calls this lambda, the flags are recomputed. With the
            // list at its edge they become 0 and the toolbar stays put. Otherwise SCROLL,
            // EXIT_UNTIL_COLLAPSED and SNAP let the toolbar collapse as the list scrolls and snap
            // to either end.
            layoutManager = NotifyingLinearLayoutManager(requireContext()) {
                val list = requireView().findViewById<RecyclerView>(R.id.gapTenantRecycler)
                val listOnTop = list.isAtEdge(isToolbarCollapsed())
                val toolbarLayout =
                    requireView().findViewById<CollapsingToolbarLayout>(R.id.gapTenantCollapsingToolbar)
                val layoutParams = toolbarLayout.layoutParams as AppBarLayout.LayoutParams
                layoutParams.scrollFlags = if (listOnTop) {
                    0
                } else {
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                            AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or
                            AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
                }
                // Assigning the params back is what makes the layout take the new flags; changing
                // the object alone does not.
                toolbarLayout.layoutParams = layoutParams
            }
            adapter = listAdapter
        }
        // Refresh on first creation, or when the view model obtained from ViewModelProviders is
        // new (after the process was restored). After a configuration change it keeps its state,
        // which is rendered without reloading.
        if (savedInstanceState == null || isNewViewModel) {
            viewModel.refresh()
        }
    }

    private fun onNavigationClick(view: View) {
        viewModel.navigateBack()
    }

    private fun onRetryClick(view: View) {
        viewModel.openKeyRegister()
    }

    private fun onToolbarMenuItemClick(item: MenuItem): Boolean {
        // Returning false for any other item leaves that item to the default menu handling.
        return if (item.itemId == R.id.menuEditTenant) {
            viewModel.openTenantEditor()
            true
        } else {
            false
        }
    }

    override fun renderState(state: GapTenantViewState) {
        with(requireView()) {
            findViewById<TextView>(R.id.tvTitle).text = state.title
            findViewById<TextView>(R.id.tvSubtitle).text = state.subtitle
            findViewById<TextView>(R.id.tvPhone).text = state.phone
            findViewById<TextView>(R.id.tvEmail).text = state.email

            val keysCount = state.keysCount
            findViewById<TextView>(R.id.tvKeysLink).run {
                // With 0 keys the link is hidden, but its plural text is still set. For 3 keys,
                // the form for 3 is chosen and 3 fills its format argument.
                visibility = if (keysCount != 0) View.VISIBLE else View.GONE
                text = resources.getQuantityString(R.plurals.gap_keys_count, keysCount, keysCount)
            }
            run {
                // Only the label depends on the phone; the phone field itself simply shows the
                // empty text.
                val visible = state.phone.isNotEmpty()
                val view = findViewById<TextView>(R.id.tvPhoneLabel)
                view.visibility = if (visible) View.VISIBLE else View.GONE
            }

            // The new list is diffed against the current one; if the view is gone, the adapter is
            // null and this is skipped.
            listAdapter?.setItems(state.keys)
            if (state.keys.isEmpty()) {
                // With no keys there is nothing to scroll, so the app bar is expanded rather than
                // left collapsed.
                findViewById<AppBarLayout>(R.id.ctbAppBarLayout).setExpanded(true)
            }
        }
    }

    override fun handleAction(action: GapTenantViewViewModel.TenantViewEffect) {
        // This screen does not react to actions
    }

    // the ids go in before BaseMviFragment starts the view model (trap: onCreate's body runs after)
    override fun createViewModel(viewModelFactory: ViewModelProvider.Factory): GapTenantViewViewModel =
        ViewModelProviders.of(this, viewModelFactory)[GapTenantViewViewModel::class.java].apply {
            // Runs on every call, including when the provider returns a view model kept from
            // before.
            setHouseId(navArgs.idTenant)
            setFlatId(navArgs.idFlat)
        }

}
