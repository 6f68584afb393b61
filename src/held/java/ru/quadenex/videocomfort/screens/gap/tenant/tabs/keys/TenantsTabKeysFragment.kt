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
import unnamed.d1
import unnamed.dj1
import unnamed.e20
import unnamed.r0
import unnamed.s0
import unnamed.x3
import unnamed.yh1

class TenantsTabKeysFragment(
        @LayoutRes
        override val layoutRes: Int = R.layout.tab_keys_layout
) : BaseMviFragment<TenantsTabKeysViewState, TenantsTabKeysViewModel.ViewEvent, TenantsTabKeysViewModel>(),
    LifecycleInstaller.LifecycleAware, BackPressHandler, SwipeRefreshLayout.OnRefreshListener {

    companion object {
        fun newInstance() = TenantsTabKeysFragment()

        /**
         * Does nothing when the fragment has no view.
         */
        private fun scrollToTop(fragment: TenantsTabKeysFragment) {
            fragment.view?.findViewById<RecyclerView>(R.id.listView)?.scrollToPosition(0)
        }

        private fun applySearchQuery(fragment: TenantsTabKeysFragment, s: String) {
            fragment.viewModel.search(s)
        }

        /**
         * The click event itself is ignored.
         */
        private fun onButtonClicked(fragment: TenantsTabKeysFragment, event: Any) {
            fragment.viewModel.openKeyRegister()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val itemDecoration = SearchItemDecoration(requireContext(), R.drawable.item_divider)
        view.findViewById<RecyclerView>(R.id.listView).addItemDecoration(itemDecoration)
        view.findViewById<RecyclerView>(R.id.listView).adapter = adapter
        addDisposable(
            view.findViewById<SearchClearEditText>(R.id.search)
                .textChanges()
                .k0(dj1.c())
                .P(d1.a())
                .g0 { applySearchQuery(this, it) }
        )
        addDisposable(yh1.a(view.findViewById<Button>(R.id.registerButton))
                .o0(100L, TimeUnit.MILLISECONDS)
                .g0 { onButtonClicked(this, it) }
        )

        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            .setOnRefreshListener(this)

        // Load only on a fresh start. On recreation, a ViewModel obtained through
        // ViewModelProviders.of(this) outlives the view, so the keys already loaded stay in it.
        if (savedInstanceState == null) {
            viewModel.loadKeys(accessMode)
        }
    }

    override fun onAction(action: TenantsTabKeysViewModel.ViewEvent) {
        when (action) {
            is TenantsTabKeysViewModel.ViewEvent.SearchFinished -> view!!.findViewById<RecyclerView>(R.id.listView)
                .post(Runnable {
                    scrollToTop(this)
                })
        }
    }

    override fun onState(state: TenantsTabKeysViewState) {
        // On error the current list is left unchanged and only the message is shown; a null
        // message shows an empty string.
        if (state.error != null) {
            showMessage(state.error?.message ?: "")
        } else {
            adapter.a(state.keyList)
            state.fullScreenMessageResult?.let {
                adapter.a(it)
            }
        }
        // Cleared on every state, error or not, so the pull-to-refresh spinner never stays on.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            .isRefreshing = false
    }

    /**
     * Read by loadKeys when the view is first created, so it must be set before then; it defaults
     * to MANAGE.
     */
    var accessMode: GapAccessMode = GapAccessMode.MANAGE

    /**
     * Built when the fragment is constructed. viewModel is used only inside the row click handler,
     * not while the adapter is built.
     */
    private val adapter =
        x3<DiffItem>(DiffItem.DiffItemCallback(),
            createListAdapterDelegate(),
            AdapterDelegateHelper.instance.emptyAdapterDelegate())

    private fun createListAdapterDelegate(): r0<List<DiffItem>> {

        // Item matcher, view binder and row inflater for the key rows
        return e20<KeyItemViewState, DiffItem>(
            R.layout.key_item_layout,
            { item: DiffItem, _, _ ->
                item is KeyItemViewState
            },
            { keyItemHolder: s0<KeyItemViewState> ->

                keyItemHolder.a { payloads ->
                    if (payloads.isEmpty()) {
                        keyItemHolder.itemView.findViewById<TextView>(R.id.flatNumberTextView)?.text =
                            keyItemHolder.c().flatNumber
                        val listView = keyItemHolder.itemView.findViewById<KeysListView>(R.id.keysListView)
                        listView?.populate(
                            keyItemHolder.c().keyList
                        ) {
                            viewModel.openKeyDetails(
                                it.id,
                                it.name,
                                it.type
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
        viewModel.refreshKeys()
    }

    override fun createViewModel(viewModelFactory: ViewModelProvider.Factory): TenantsTabKeysViewModel =
        ViewModelProviders.of(this, viewModelFactory)
            .get(TenantsTabKeysViewModel::class.java)
}
