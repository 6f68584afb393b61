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
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton

import javax.inject.Inject

import ru.quadenex.core.base.layout_manager.NotifyingLinearLayoutManager
import ru.quadenex.dmh.app.wiget.KeysView
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment

import unnamed.AdapterDelegate
import unnamed.CameraCache
import unnamed.DelegationAdapter
import unnamed.DiffItem
import unnamed.FragmentContract.LifecycleAware
import unnamed.GapPlaceholderViewState
import unnamed.GapTenantKeyItemViewState
import unnamed.GapTenantViewFragmentArgs
import unnamed.GapTenantViewState
import unnamed.LayoutAdapterDelegate
import unnamed.ViewStateBase
import unnamed.canManageTenants
import unnamed.isAtEdge
import unnamed.setVisible

class GapTenantViewFragment : BaseMviFragment<GapTenantViewState, GapTenantViewViewModel.TenantViewEffect, GapTenantViewViewModel>(),
    LifecycleAware {

    @Inject
    lateinit var cache: CameraCache

    override val layoutId: Int = R.layout.fragment_gap_tenant_view

    private var listAdapter: DelegationAdapter<ViewStateBase>? = null

    private val navArgs: GapTenantViewFragmentArgs by navArgs()

    private fun isToolbarCollapsed(): Boolean {
        val toolbarLayout = requireView().findViewById<CollapsingToolbarLayout>(R.id.gapTenantCollapsingToolbar)
        val layoutParams = toolbarLayout.layoutParams as AppBarLayout.LayoutParams
        // A flag value of 0 is what the layout-manager callback sets while the list sits at its
        // edge, so true here means the header is pinned and no longer scrolls with the list.
        return layoutParams.scrollFlags == 0
    }

    private fun listAdapterItemDelegate(): AdapterDelegate<List<ViewStateBase>> = LayoutAdapterDelegate<GapTenantKeyItemViewState, ViewStateBase>(
        layoutResId = R.layout.item_gap_tenants_key,
        match = { item: ViewStateBase, _: List<ViewStateBase>, _: Int ->
            item is GapTenantKeyItemViewState
        },
        onCreateViewHolder = {
            itemView.setOnClickListener {
                // The click reads the item at click time, so one listener set per holder always
                // targets the currently bound key.
                viewModel.openKeyDetails(item.id)
            }
            onBind {
                itemView.findViewById<TextView>(R.id.tvKeyName).text = item.name
                itemView.findViewById<TextView>(R.id.tvKeyDescription).apply {
                    text = item.code
                }
                itemView.findViewById<KeysView>(R.id.kvKeys).run {
                    setCounts(item.greenCount, item.redCount, item.greyCount)
                }
            }
        },
        layoutInflater = { parent: ViewGroup, layoutRes: Int ->
            LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        }
    )

    private fun listAdapterPlaceholderDelegate(): AdapterDelegate<List<ViewStateBase>> = LayoutAdapterDelegate<GapPlaceholderViewState, ViewStateBase>(
        layoutResId = R.layout.item_gap_placeholder,
        match = { item: ViewStateBase, _: List<ViewStateBase>, _: Int ->
            item is GapPlaceholderViewState
        },
        onCreateViewHolder = {
            onBind {
                // A non-positive resource id means no text, so an empty string is shown instead of
                // looking up an invalid resource.
                val text = if (item.textRes > 0) {
                    getString(item.textRes)
                } else {
                    ""
                }
                itemView.findViewById<TextView>(R.id.tvTenantsPlaceholderText).text = text
            }
        },
        layoutInflater = { parent: ViewGroup, layoutRes: Int ->
            LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        }
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Ids are passed once per fragment instance, before the first refresh in onViewCreated.
        viewModel.setHouseId(navArgs.idTenant)
        viewModel.setFlatId(navArgs.idFlat)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the adapter releases the views bound to it; render reaches it only through a
        // safe call.
        listAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listAdapter = DelegationAdapter(
            DiffItem.DiffItemCallback(),
            listAdapterItemDelegate(),
            listAdapterPlaceholderDelegate()
        )
        requireView().findViewById<Toolbar>(R.id.tbToolbar).run {
            setNavigationOnClickListener(::onNavigationClick)
            // Without permission the menu is never inflated, so the item listener is not installed
            // either.
            if (cache.canManageTenants()) {
                inflateMenu(R.menu.gap_menu_screen_toolbar)
                setOnMenuItemClickListener(::onToolbarMenuItemClick)
            }
        }
        requireView().findViewById<MaterialButton>(R.id.btnRefresh).setOnClickListener(::onRetryClick)
        requireView().findViewById<RecyclerView>(R.id.gapTenantRecycler).run {
            // The layout manager calls this back repeatedly. Each call decides whether the
            // collapsing header may scroll. At the edge the flags are cleared, and otherwise the
            // header scrolls, exits until collapsed and snaps.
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
                // Assigning the params back makes the view lay itself out again; changing the
                // flags in place alone is not guaranteed to take effect.
                toolbarLayout.layoutParams = layoutParams
            }
            adapter = listAdapter
        }
        // Refresh only on first creation. After recreation the view model obtained from
        // ViewModelProviders keeps its state, which is rendered without reloading.
        if (savedInstanceState == null) {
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
        // Returning false leaves unknown items to other handlers.
        return if (item.itemId == R.id.menuEditTenant) {
            viewModel.openTenantEditor()
            true
        } else {
            false
        }
    }

    override fun render(state: GapTenantViewState) {
        with(requireView()) {
            findViewById<TextView>(R.id.tvTitle).text = state.title
            findViewById<TextView>(R.id.tvSubtitle).text = state.subtitle
            findViewById<TextView>(R.id.tvPhone).text = state.address
            findViewById<TextView>(R.id.tvEmail).text = state.email

            val keysCount = state.keysCount
            findViewById<TextView>(R.id.tvKeysLink).run {
                // The link is hidden when there are no keys, but the plural text is still set so
                // it is correct once shown.
                visibility = if (keysCount != 0) View.VISIBLE else View.GONE
                text = resources.getQuantityString(R.plurals.gap_keys_count, keysCount, keysCount)
            }
            run {
                // The label belongs to tvPhone, which displays the address, so it is hidden when
                // the address is empty.
                val visible = state.address.isNotEmpty()
                val view = findViewById<TextView>(R.id.tvPhoneLabel)
                view.setVisible(visible)
            }

            listAdapter?.setItems(state.keys)
            // With no keys there is nothing to scroll, so the app bar is expanded to keep the
            // header from staying collapsed over an empty list.
            if (state.keys.isEmpty()) {
                findViewById<AppBarLayout>(R.id.ctbAppBarLayout).setExpanded(true)
            }
        }
    }

    override fun handleAction(action: GapTenantViewViewModel.TenantViewEffect) {
        // This screen does not react to actions
    }

    override fun createViewModel(viewModelFactory: ViewModelProvider.Factory): GapTenantViewViewModel = ViewModelProviders.of(this, viewModelFactory)[GapTenantViewViewModel::class.java]

}
