/*
 * Shows a searchable list of homes for a city taken from the fragment arguments. onCreate passes
 * the arguments to the view model, and onViewCreated connects the list, the toolbar, the search
 * field and pull-to-refresh to it. Each state that arrives replaces the adapter's items and shows
 * or hides the not-found text. A Loaded event stops the refresh spinner, typing sends the whole
 * text to search, and tapping a row calls saveHouse with that row's idHouse.
 */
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
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.gap.view.SearchClearEditText
import unnamed.AdapterDelegateViewHolder
import unnamed.DiffItem
import unnamed.LifecycleInstaller
import unnamed.SearchHomeArgs
import unnamed.SearchHomeItemViewState
import unnamed.SearchHomeViewState
import unnamed.SearchItemDecoration

class SearchHomeFragment :
    BaseMviFragment<SearchHomeViewState, SearchHomeViewModel.ViewEvent, SearchHomeViewModel>(),
    LifecycleInstaller.LifecycleAware {

    override val layoutId: Int = R.layout.fragment_search_home

    /**
     * Assigned in onViewCreated, so reading it before then throws
     * UninitializedPropertyAccessException; each new view gets a fresh adapter.
     */
    lateinit var adapter: AsyncListDifferDelegationAdapter<DiffItem>
    /**
     * Parsed on first access only; requireArguments throws if the fragment has no arguments.
     */
    val args by lazy { SearchHomeArgs.fromBundle(requireArguments()) }

    override fun handleAction(action: SearchHomeViewModel.ViewEvent) {
        when (action) {
            // Ends the spinner that a swipe started; every other event is ignored.
            SearchHomeViewModel.ViewEvent.Loaded -> {
                requireView().findViewById<SwipeRefreshLayout>(R.id.searchHomeSwipeRefresh).isRefreshing = false
            }
            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so refer, city and tabPosition are set before loadData is
        // first called.
        viewModel.setScreenArgs(args.refer, args.city, args.tabPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The differ compares each new list with DiffItemCallback, so only the rows that changed
        // are rebound.
        adapter = AsyncListDifferDelegationAdapter(
            DiffItem.DiffItemCallback(),
            createListAdapterDelegate()
        )

        // The decoration goes onto the RecyclerView inflated for this view, so recreating the view
        // does not stack dividers.
        requireView().findViewById<RecyclerView>(R.id.searchHomeRecyclerView)
            .addItemDecoration(
                SearchItemDecoration(requireContext(), R.drawable.shape_row_divider)
            )

        requireView().findViewById<RecyclerView>(R.id.searchHomeRecyclerView)
            .adapter = adapter

        requireView().findViewById<Toolbar>(R.id.searchEditToolbar)
            .setSubtitle(args.city)

        // Load on first creation or when the view model is new (e.g. after process restore). After
        // a configuration change the fragment-scoped view model still holds its state, so this
        // would repeat the request.
        if (savedInstanceState == null || isNewViewModel) {
            viewModel.loadData()
        }

        requireView().findViewById<SearchClearEditText>(R.id.searchEditText).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Receives the whole current text after every edit, so each keystroke,
                    // including clearing the field, starts a search.
                    viewModel.search(s.toString())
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
        if (state.isLoading) showLoadingView() else hideLoadingView()
        // A null list leaves the rows and the not-found text as they were, so a state with no list
        // does not blank the screen.
        state.homeList?.let {
            adapter.items = it

            // An empty result shows the not-found text, and any item hides it.
            requireView().findViewById<TextView>(R.id.notFoundTextView).visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun onNavigationClick() {
        goBack()
    }

    private fun onRefresh() {
        // The spinner keeps turning until handleAction receives Loaded.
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
        // Matches only SearchHomeItemViewState entries; the view type value is inflated directly
        // as a layout, and attachToRoot false leaves attaching to the RecyclerView.
        return AdapterDelegateViewHolder<SearchHomeItemViewState, DiffItem>(
            layoutId = R.layout.item_search_home,
            isForViewType = { items, _, _ -> items is SearchHomeItemViewState },
            initializer = {

                itemView.setOnClickListener {
                    // item is read when the tap happens, so this single listener uses whichever
                    // item the holder is bound to at that moment.
                    viewModel.saveHouse(item.idHouse)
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
