/*
 * Loads the town list, narrows it by a debounced search key, and tells the screen when a load has
 * finished. Screen arguments must be set before loadData can take the single-town branch. Loaded
 * towns are kept twice in the state: originalTownList holds the full result and townList holds
 * what is shown, and filtering always starts again from the full list.
 */
package ru.quadenex.videocomfort.screens.search.towns

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import io.reactivex.subjects.PublishSubject

import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.navigation.ScreenRefer

import unnamed.ResourceProvider2
import unnamed.SearchNavDirections
import unnamed.SearchTownItemViewState
import unnamed.SearchTownViewState
import unnamed.TownSource2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.highlightSearch

class SearchTownViewModel @Inject constructor(
    private val townsInteractor: TownSource2,
    private val resourceProvider: ResourceProvider2
) : BaseMviViewModel<SearchTownViewState, SearchTownViewModel.Action>() {
    override fun createInitialState(): SearchTownViewState = SearchTownViewState()

    sealed class Action {
        object ListRefreshed : Action()
    }

    private lateinit var screenRefer: ScreenRefer
    private var tabPosition = 0

    private val disposables = CompositeDisposable()

    private val searchSubject: PublishSubject<String> = PublishSubject.create()

    init {
        disposables.add(
            searchSubject.debounce(300, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    filterTowns(it)
                }, {
                    it.printStackTrace()
                })
        )
    }

    /**
     * updateCache is passed through to the town source; refresh sets it but leaves the
     * single-element handling off, so a refresh always lists the towns.
     */
    fun loadData(updateCache: Boolean = false, handleListContainSingleElement: Boolean = false) {
        val townsObservable =
            townsInteractor.getTowns(updateCache).toObservable()

        doRequest(townsObservable, {
            // A single town is opened right away instead of being listed
            if (it.size == 1 && handleListContainSingleElement) {
                // This branch sets no state and posts no ListRefreshed.
                openDirection(
                    SearchNavDirections.toSearchHomeFragmentInclusive(
                        it.first().name.toString(),
                        screenRefer
                    ).setTabPosition(tabPosition)
                )
            } else {
                showTowns(it)
            }
        }, {
            it.printStackTrace()
            // Posted on failure too, so the screen's refresh spinner stops.
            postAction(Action.ListRefreshed)
        })
    }

    fun submitSearchKey(searchKey: String) {
        searchSubject.onNext(searchKey)
    }

    // Keeps towns having a word that starts with the key and highlights the match
    private fun filterTowns(key: String) {
        // Example: key "new" keeps "Great Newton", because the word "Newton" starts with it when
        // case is ignored; an empty key keeps every town.
        val list = currentState.originalTownList.filter { viewState ->
            val lowercaseKey = key
            viewState.name.toString().split(' ').any { word ->
                word.length >= lowercaseKey.length &&
                    word.startsWith(lowercaseKey, true)
            }
        }.map { viewState ->
            SearchTownItemViewState(
                viewState.name.highlightSearch(
                    search = key,
                    color = resourceProvider.getColor(R.color.gap_search_highlight),
                    shadowColor = resourceProvider.getColor(R.color.gap_text_primary)
                )
            )
        }

        // Only the shown list changes, so originalTownList stays intact for the next key.
        setState(currentState.withTownList(list))
    }

    private fun showTowns(list: List<SearchTownItemViewState>) {
        setState(currentState.withTownList(list).withOriginalTownList(list))
        postAction(Action.ListRefreshed)
    }

    fun setScreenArgs(screenRefer: ScreenRefer, tabPosition: Int) {
        this.screenRefer = screenRefer
        this.tabPosition = tabPosition
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun refresh() {
        loadData(updateCache = true)
    }
}
