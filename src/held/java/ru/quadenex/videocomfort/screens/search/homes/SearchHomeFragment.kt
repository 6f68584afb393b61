package ru.quadenex.videocomfort.screens.search.homes

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.gap.view.SearchClearEditText
import unnamed.AdapterDelegate
import unnamed.AdapterDelegateViewHolder
import unnamed.DelegationAdapter
import unnamed.DiffItem
import unnamed.LifecycleInstaller
import unnamed.SearchHomeArgs
import unnamed.SearchHomeItemState
import unnamed.SearchHomeViewState
import unnamed.SearchItemDecoration

class SearchHomeFragment :
    BaseMviFragment<SearchHomeViewState, SearchHomeViewModel.SearchHomeAction, SearchHomeViewModel>(),
    LifecycleInstaller.LifecycleAware {

    override val layoutId: Int = R.layout.fragment_search_home

    lateinit var adapter: DelegationAdapter<DiffItem>
    val args by navArgs<SearchHomeArgs>()

    override fun handleAction(action: SearchHomeViewModel.SearchHomeAction) {
        when (action) {
            SearchHomeViewModel.SearchHomeAction.SearchHomeActionRefreshed -> {
                // Stops the pull-to-refresh spinner once the view model reports that the refresh
                // is done.
                requireView().findViewById<SwipeRefreshLayout>(R.id.searchHomeSwipeRefresh).isRefreshing = false
            }
            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments go to the view model in onCreate, which runs before onViewCreated, so they are
        // set before the first loadHomes().
        viewModel.setScreenArgs(args.refer, args.city, args.street)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is built for each view. renderState depends on this lateinit being set and
        // would throw if it ran earlier.
        adapter = DelegationAdapter(
            compareBy = DiffItem.DiffItemCallback(),
            createListAdapterDelegate()
        )

        requireView().findViewById<RecyclerView>(R.id.searchHomeRecyclerView)
            .addItemDecoration(
                SearchItemDecoration(requireContext(), R.drawable.shape_row_divider)
            )

        requireView().findViewById<RecyclerView>(R.id.searchHomeRecyclerView)
            .adapter = adapter

        requireView().findViewById<Toolbar>(R.id.searchEditToolbar)
            .setSubtitle(args.city)

        // Load only on first creation. After recreation the fragment-scoped view model still holds
        // its state, so this would repeat the request.
        if (savedInstanceState == null) {
            viewModel.loadHomes()
        }

        requireView().findViewById<SearchClearEditText>(R.id.searchEditText).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Sends the whole current text after every edit, including an empty string
                    // when the field is cleared.
                    viewModel.onSearchQueryChanged(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            }
        )

        requireView().findViewById<Toolbar>(R.id.searchEditToolbar)
            .setNavigationOnClickListener {
                onNavigationClick()
            }

        requireView().findViewById<SwipeRefreshLayout>(R.id.searchHomeSwipeRefresh)
            .setOnRefreshListener {
                onRefresh()
            }
    }

    override fun renderState(state: SearchHomeViewState) {
        setProgressVisible(state.isLoading)
        // A null list leaves the rows and the empty label untouched. An empty list clears the rows
        // and shows the not-found text.
        state.homeList?.let {
            adapter.setItems(it)

            requireView().findViewById<TextView>(R.id.notFoundTextView).visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun onNavigationClick() {
        goBack()
    }

    private fun onRefresh() {
        viewModel.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createViewModel(viewModelFactory: ViewModelProvider.Factory): SearchHomeViewModel {
        return ViewModelProviders
            .of(this, viewModelFactory)
            .get(SearchHomeViewModel::class.java)
    }

    private fun createListAdapterDelegate(): AdapterDelegate<List<DiffItem>> {
        return AdapterDelegateViewHolder<SearchHomeItemState>(
            layoutId = R.layout.item_search_home,
            isForViewType = { items, _, _ -> items is SearchHomeItemState },
            initializer = {

                itemView.setOnClickListener {
                    // Reads the item when clicked, so a recycled holder reports the home it
                    // currently shows.
                    viewModel.selectHome(item.idHouse)
                }

                bind {
                    // Only a full rebind (no diff payloads) refreshes the name
                    if (it.isEmpty()) {
                        itemView.findViewById<TextView>(R.id.nameView).text = item.name
                    }
                }
            },
            onCreateViewHolder = { parent, viewType ->
                LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            }
        )
    }
}
