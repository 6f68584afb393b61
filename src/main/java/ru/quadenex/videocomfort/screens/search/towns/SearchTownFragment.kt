/*
 * Shows a searchable list of towns and sends the chosen town on to the search home screen, passing
 * along the refer and tab position this screen was opened with. The view model gets these
 * arguments in onCreate, before onViewCreated can ask it to load data, and it receives every
 * change of the search field. State coming back replaces the adapter's items and toggles the
 * not-found text. The one-off ListRefreshed action stops the pull-to-refresh spinner.
 */
package ru.quadenex.videocomfort.screens.search.towns

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import kotlinx.android.synthetic.main.fragment_search_towns.*

import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment

import unnamed.DiffItem
import unnamed.LifecycleInstaller
import unnamed.SearchItemDecoration
import unnamed.SearchNavDirections
import unnamed.SearchTownFragmentArgs
import unnamed.SearchTownItemViewState
import unnamed.SearchTownViewState
import unnamed.AdapterDelegateViewHolder

class SearchTownFragment : BaseMviFragment<
    SearchTownViewState,
    SearchTownViewModel.Action,
    SearchTownViewModel>(),
    LifecycleInstaller.LifecycleAware {

    override val layoutId = R.layout.fragment_search_towns
    /**
     * Parsed once, on first use; with no arguments an empty Bundle is parsed instead of null.
     */
    private val args by lazy { SearchTownFragmentArgs.fromBundle(arguments ?: Bundle()) }
    lateinit var adapter: AsyncListDifferDelegationAdapter<DiffItem>

    override fun createViewModel(viewModelFactory: ViewModelProvider.Factory): SearchTownViewModel {
        return ViewModelProviders.of(this, viewModelFactory).get(SearchTownViewModel::class.java)
    }

    /**
     * Builds the list's single delegate: it accepts only SearchTownItemViewState items, inflates
     * search_home_town_item without attaching it to the parent, and wires a click handler and a
     * binder for each row.
     */
    private fun createListAdapterDelegate(): AdapterDelegate<List<DiffItem>> =
        AdapterDelegateViewHolder<SearchTownItemViewState, DiffItem>(
            R.layout.search_home_town_item,
            { item, _, _ ->
                item is SearchTownItemViewState
            },
            {
                // The name is turned into plain text for navigation, so any styling on it is not
                // carried to the next screen.
                itemView.setOnClickListener {
                    navigate(
                        SearchNavDirections.toSearchHomeFragment(
                            item.name.toString(),
                            args.refer
                        ).setTabPosition(args.tabPosition)
                    )
                }

                // Binds the town name when there are no partial-update payloads
                bind { payloads ->
                    if (payloads.isEmpty()) {
                        // The CharSequence is set as it is, so any styling on the name, such as
                        // that added while filtering, is kept.
                        itemView.findViewById<TextView>(R.id.search_town_item_name).text = item.name
                    }
                }
            },
            { parent, layout ->
                LayoutInflater.from(parent.context)
                    .inflate(layout, parent, false)
            }
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onViewCreated triggers loadData, because the single-town branch
        // there reads the refer and tab position.
        viewModel.setScreenArgs(args.refer, args.tabPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is made for each created view, and DiffItemCallback lets list updates be
        // diffed instead of redrawing every row.
        adapter = AsyncListDifferDelegationAdapter(DiffItem.DiffItemCallback(), createListAdapterDelegate())
        val itemDecorator = SearchItemDecoration(requireContext(), R.drawable.search_header_decorator)
        search_towns_list.addItemDecoration(itemDecorator)
        search_towns_list.adapter = adapter

        // Data is loaded on first creation, or when the view model is new (after the process was
        // recreated). A recreated view does not repeat the request or open a lone town a second
        // time.
        if (savedInstanceState == null || isNewViewModel) {
            viewModel.loadData(handleListContainSingleElement = savedInstanceState == null)
        }

        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Sent on every change, including a change to an empty string; the view model
                // debounces these keys.
                viewModel.submitSearchKey(s.toString())
            }
        })

        search_towns_close_button.setNavigationOnClickListener {
            goBack()
        }

        search_towns_list_refresh.setOnRefreshListener {
            // The spinner is stopped only by the ListRefreshed action, which loadData posts both
            // on success and on error.
            viewModel.refresh()
        }
    }

    override fun handleAction(action: SearchTownViewModel.Action) {
        when (action) {
            SearchTownViewModel.Action.ListRefreshed -> {
                search_towns_list_refresh.isRefreshing = false
            }
        }
    }

    override fun renderState(state: SearchTownViewState) {
        // A null list leaves the screen unchanged, while an empty one, for example when no town
        // matches the key, shows the not-found text.
        state.townList?.let { townsList ->
            adapter.items = townsList
            notFoundTextView.visibility = if (townsList.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
