/*
 * Shows the house's tenants as a searchable list with pull-to-refresh, and passes every user input
 * to TenantsTabTenantsViewModel. Typing runs searchTenants, swiping runs refreshTenants, tapping a
 * row opens its details and the add button opens registration. The view model answers through
 * renderState, which replaces the list, shows errors and switches the loading views. It answers
 * through handleAction for the one-shot scroll to the top. The first load starts in onViewCreated,
 * and only when there is no saved state or the view model is new.
 */
package ru.quadenex.videocomfort.screens.gap.tenant.tabs.tenants

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_gap_tenants_tab_tenants.*
import kotlinx.android.synthetic.main.item_gap_tenants_tab_tenant_or_flat.view.*
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.screens.gap.tenant.tabs.AdapterDelegateHelper
import ru.quadenex.videocomfort.screens.gap.tenant.tabs.tenants.TenantsTabTenantsViewModel.Action
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import unnamed.ViewClicks
import unnamed.BackPressHandler
import unnamed.DiffItem
import unnamed.LifecycleInstaller
import unnamed.SearchItemDecoration
import unnamed.TenantListItem
import unnamed.TenantsTabViewState
import unnamed.adapterDelegateLayoutContainer

class TenantsTabTenantsFragment @JvmOverloads constructor(@LayoutRes private val layoutRes: Int = R.layout.fragment_gap_tenants_tab_tenants) :
    BaseMviFragment<TenantsTabViewState, Action, TenantsTabTenantsViewModel>(),
    LifecycleInstaller.LifecycleAware,
    BackPressHandler,
    SwipeRefreshLayout.OnRefreshListener {

    companion object {
        fun create() =
            TenantsTabTenantsFragment()
    }

    /**
     * Rows are compared by the DiffItem callback. The list delegate claims only TenantListItem
     * rows, so any other item kind has to be drawn by the helper's delegate.
     */
    private val adapter =
        AsyncListDifferDelegationAdapter(
            DiffItem.DiffItemCallback<DiffItem>(),
            createListAdapterDelegate(),
            AdapterDelegateHelper.emptyAdapterDelegate()
        )

    private fun createListAdapterDelegate(): AdapterDelegate<List<DiffItem>> {
        return adapterDelegateLayoutContainer<TenantListItem, DiffItem>(R.layout.item_gap_tenants_tab_tenant_or_flat, { item, _, _ -> item is TenantListItem }) {
            itemView.setOnClickListener {
                // Reads item when the click happens, so a reused row opens the tenant and flat it
                // is showing at that moment.
                viewModel.openTenantDetails(item.idTenant, item.idFlat)
            }

            bind { diffPayloads ->
                if (diffPayloads.isEmpty()) {
                    itemView.tvTitle?.text = item.title
                    itemView.tvSubtitle?.text = item.description
                    itemView.tvStatus.run {
                        text = item.keysLabel
                        // Passes the admin flag to the status view through its selected state.
                        isSelected = item.isAdmin
                    }
                }
            }
        }
    }

    override fun handleAction(action: Action) {
        when (action) {
            is Action.ScrollToTop -> {
                // Posted to the list's queue, so the scroll waits for work already queued on it
                // instead of running inside the action call.
                rvTenants.post {
                    scrollListToTop()
                }
            }
        }
    }

    override fun renderState(state: TenantsTabViewState) {
        // An error takes precedence: the message is shown and the current items stay. Otherwise
        // tenantList is set first, and a non-null fullScreenMessageResult then replaces it.
        state.error?.let { error -> showMessage(error.message.orEmpty()) }
            ?: run {
                adapter.items = state.tenantList
                state.fullScreenMessageResult?.let { fullScreenMessageResult ->
                    adapter.items = fullScreenMessageResult
                }
            }

        addTenantActionButton.visibility =
            if (state.canManageTenants) VISIBLE else GONE

        swipeRefresh.run {
            // The loading view appears only when the load did not start from a swipe. isRefreshing
            // is cleared on every render, so the swipe spinner stops after the next state of any
            // kind.
            if (state.loading && !isRefreshing) showLoadingView() else hideLoadingView()
            isRefreshing = false
        }
    }

    override val layoutId: Int get() = layoutRes

    override fun createViewModel(viewModelFactory: ViewModelProvider.Factory) =
        ViewModelProviders
            .of(this, viewModelFactory)[TenantsTabTenantsViewModel::class.java]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val divider = SearchItemDecoration(requireContext(), R.drawable.separator)

        rvTenants.addItemDecoration(divider)
        rvTenants.adapter = adapter

        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs a new search on every edit, with no debounce; clearing the field sends an
                // empty string.
                viewModel.searchTenants(s.toString())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        swipeRefresh.setOnRefreshListener(this)

        // throttleFirst keeps the first tap in each 100 ms window, so a quick double tap opens
        // registration once. The subscription is handed to addDisposable.
        addDisposable(
            ViewClicks.clicks(addTenantActionButton)
                .throttleFirst(100L, TimeUnit.MILLISECONDS)
                .subscribe {
                    openRegistration(it)
                }
        )

        // Loading runs on first creation, or when the view model is new (after the process was
        // recreated). After a configuration change the view model keeps its state and it is
        // re-rendered.
        if (savedInstanceState == null || isNewViewModel) {
            viewModel.loadTenants()
        }
    }

    private fun scrollListToTop() {
        // Safe call, because the posted scroll can run after the view is gone.
        rvTenants?.scrollToPosition(0)
    }

    private fun openRegistration(unit: Unit?) {

        viewModel.openTenantRegistration()

    }

    override fun onRefresh() = viewModel.refreshTenants()

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
