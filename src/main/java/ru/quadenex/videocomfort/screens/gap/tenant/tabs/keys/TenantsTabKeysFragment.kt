/*
 * Shows a tenant's keys grouped by flat in a searchable, pull-to-refresh list and forwards user
 * actions to TenantsTabKeysViewModel. onViewCreated attaches a diffing delegation adapter to the
 * list, streams search text and throttled register-button clicks into the view model, and starts
 * the first load. The view model answers through renderState, which swaps the adapter items and
 * stops the refresh spinner, and through handleAction, which scrolls to the top after a search or
 * shows an error. Each key row shows its flat number and a KeysListView whose taps open key
 * details.
 */
package ru.quadenex.videocomfort.screens.gap.tenant.tabs.keys

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.util.concurrent.TimeUnit
import ru.quadenex.dmh.app.wiget.KeysListView
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.gap.view.SearchClearEditText
import ru.quadenex.videocomfort.permission.GapAccessMode
import ru.quadenex.videocomfort.screens.gap.tenant.tabs.AdapterDelegateHelper
import unnamed.BackPressHandler
import unnamed.DiffItem
import unnamed.KeyItemViewState
import unnamed.LifecycleInstaller
import unnamed.SearchItemDecoration
import unnamed.TenantsTabKeysViewState
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import unnamed.ViewClicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.AdapterDelegateViewHolder
import unnamed.DelegateViewHolder

/**
 * Subclasses may pass another layout, but onViewCreated still expects views with the ids listView,
 * search, registerButton and swipeRefresh in it.
 */
open class TenantsTabKeysFragment(
        @LayoutRes
        private val layoutRes: Int = R.layout.tab_keys_layout
) : BaseMviFragment<TenantsTabKeysViewState, TenantsTabKeysViewModel.ViewEvent, TenantsTabKeysViewModel>(),
    LifecycleInstaller.LifecycleAware, BackPressHandler, SwipeRefreshLayout.OnRefreshListener {

    override val layoutId: Int get() = layoutRes

    companion object {
        fun create() = TenantsTabKeysFragment()

        /**
         * Does nothing once the fragment's view is gone, because of the safe calls on view and
         * findViewById.
         */
        private fun scrollToTop(fragment: TenantsTabKeysFragment) {
            fragment.view?.findViewById<RecyclerView>(R.id.listView)?.scrollToPosition(0)
        }

        private fun applySearchQuery(fragment: TenantsTabKeysFragment, s: String) {
            fragment.viewModel.search(s)
        }

        private fun onButtonClicked(fragment: TenantsTabKeysFragment, event: Any) {
            fragment.viewModel.openKeyRegister()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val itemDecoration = SearchItemDecoration(requireContext(), R.drawable.item_divider)
        view.findViewById<RecyclerView>(R.id.listView).addItemDecoration(itemDecoration)
        view.findViewById<RecyclerView>(R.id.listView).adapter = adapter
        // Every text change reaches search with no debounce or distinct filter, so each keystroke
        // starts a new search.
        addDisposable(
            view.findViewById<SearchClearEditText>(R.id.search)
                .textChanges()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { applySearchQuery(this, it) }
        )
        // throttleFirst passes a tap and drops any others within the next 100 ms; taps at 0, 50
        // and 120 ms fire at 0 and 120.
        addDisposable(ViewClicks.clicks(view.findViewById<Button>(R.id.registerButton))
                .throttleFirst(100L, TimeUnit.MILLISECONDS)
                .subscribe { onButtonClicked(this, it) }
        )

        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            .setOnRefreshListener(this)

        // Load on a fresh start or when the ViewModel is new (e.g. after the process was
        // recreated). Otherwise a ViewModel obtained through ViewModelProviders.of(this) outlives
        // the view, so the keys already loaded stay in it.
        if (savedInstanceState == null || isNewViewModel) {
            // accessMode is read only here, so it must be set before the view is created to affect
            // the initial load.
            viewModel.loadKeys(accessMode)
        }
    }

    override fun handleAction(action: TenantsTabKeysViewModel.ViewEvent) {
        when (action) {
            is TenantsTabKeysViewModel.ViewEvent.SearchFinished -> view!!.findViewById<RecyclerView>(R.id.listView)
                .post(Runnable {
                    scrollToTop(this)
                })
            is TenantsTabKeysViewModel.ViewEvent.ShowErrorMessage -> showMessage(action.message)
        }
    }

    override fun renderState(state: TenantsTabKeysViewState) {
        // On error the adapter keeps its previous items and only the message is shown.
        if (state.error != null) {
            showMessage(state.error?.message ?: "")
        } else {
            adapter.items = state.keyList
            // When present, the full-screen message result overwrites the key list just assigned,
            // because the later assignment wins.
            state.fullScreenMessageResult?.let {
                adapter.items = it
            }
        }
        // Runs in both branches, so every rendered state ends a pull-to-refresh spinner.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            .isRefreshing = false
    }

    /**
     * Passed to loadKeys; defaults to MANAGE when no caller changes it.
     */
    var accessMode: GapAccessMode = GapAccessMode.MANAGE

    /**
     * Created with the fragment, not the view, so it survives view recreation and is reattached in
     * onViewCreated. Key rows are matched first, then the helper's empty delegate.
     */
    private val adapter =
        AsyncListDifferDelegationAdapter<DiffItem>(DiffItem.DiffItemCallback(),
            createListAdapterDelegate(),
            AdapterDelegateHelper.emptyAdapterDelegate())

    private fun createListAdapterDelegate(): AdapterDelegate<List<DiffItem>> {

        // Item matcher, view binder and row inflater for the key rows
        return AdapterDelegateViewHolder<KeyItemViewState, DiffItem>(
            R.layout.key_item_layout,
            { item: DiffItem, _, _ ->
                item is KeyItemViewState
            },
            {
                val keyItemHolder = this

                // Binds only on a full bind; updates that carry payloads leave the row as it is.
                keyItemHolder.bind { payloads ->
                    if (payloads.isEmpty()) {
                        keyItemHolder.itemView.findViewById<TextView>(R.id.flatNumberTextView)?.text =
                            keyItemHolder.item.flatNumber
                        val listView = keyItemHolder.itemView.findViewById<KeysListView>(R.id.keysListView)
                        listView?.populate(
                            keyItemHolder.item.keyList
                        ) {
                            // A tap on a key in the row opens details with that key's own id, flat
                            // id and flat number.
                            viewModel.openKeyDetails(
                                it.id,
                                it.flatId,
                                it.flatNumber
                            )
                        }
                    }
                }

            },
            { parent: ViewGroup, layoutId: Int ->
                LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            }
        )
    }

    override fun onRefresh() {
        // The spinner keeps showing until the next renderState clears it.
        viewModel.refreshKeys()
    }

    /**
     * Scoped to this fragment, so the same instance is returned across view recreation while the
     * fragment lives.
     */
    override fun createViewModel(viewModelFactory: ViewModelProvider.Factory): TenantsTabKeysViewModel =
        ViewModelProviders.of(this, viewModelFactory)
            .get(TenantsTabKeysViewModel::class.java)
}
