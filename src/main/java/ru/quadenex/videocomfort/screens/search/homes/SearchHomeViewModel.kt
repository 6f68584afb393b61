/*
 * Drives a house search screen. loadData fetches houses for the city set in setScreenArgs and
 * stores them as both the full list and the shown list. search pushes keys through a debounced
 * subject, and each result filters the full list into highlighted items. saveHouse stores the
 * chosen house id, then picks a navigation direction from the referring screen, the town count and
 * the tenant permissions. setScreenArgs must run before loadData or saveHouse, because city and
 * refer are lateinit.
 */
package ru.quadenex.videocomfort.screens.search.homes

import ru.quadenex.videocomfort.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.navigation.ScreenRefer
import ru.quadenex.videocomfort.permission.GapAccessMode

import unnamed.CameraCache
import unnamed.CloseSearchDirections
import unnamed.HouseIdPreferences
import unnamed.HouseInteractor
import unnamed.PermissionChecks
import unnamed.ResourceProvider2
import unnamed.SearchHomeItemViewState
import unnamed.SearchHomeViewState
import unnamed.TownSource2
import unnamed.highlightSearch

class SearchHomeViewModel @Inject constructor(private val houseInteractor: HouseInteractor,
                                              private val resourceProvider: ResourceProvider2, private val dmhPreferences: HouseIdPreferences, private val townsInteractor: TownSource2, private val cache: CameraCache
) : BaseMviViewModel<SearchHomeViewState, SearchHomeViewModel.ViewEvent>() {

    /**
     * Used only by the TENANT branch of saveHouse; it stays 0 unless setScreenArgs sets it.
     */
    private var tabPosition: Int = 0

    private lateinit var refer: ScreenRefer

    sealed class ViewEvent {
        object Loaded : ViewEvent()
    }
    private val disposables2 = CompositeDisposable()
    private val searchSubject = PublishSubject.create<String>()

    // Keeps houses that have a word starting with the key and highlights the match
    private fun filterHouses(key: String) {
        // Filters originalHouseList rather than the shown list, so each key starts from the full
        // set. An empty key matches the first word of every name, so it keeps all houses.
        val houseList = currentState.originalHouseList.filter {

            // Example: the name "Main Street 5" splits into three words, and the key "str" keeps
            // the house because "Street" starts with it, ignoring case.
            val filterWords = (it.name).split(" ").filter { it.startsWith(key, true) && key.length <= it.length }

            filterWords.size > 0
        }.map {
            // raw color resource ids
            val colorHint = resourceProvider.getColor(R.color.gap_search_highlight)
            val color = resourceProvider.getColor(R.color.gap_text_primary)

            SearchHomeItemViewState(it.idHouse, it.name.highlightSearch(key, colorHint, color))
        }.toList()
        // Only the shown list changes, and originalHouseList stays intact for the next search.
        setState(currentState.withHomeList(houseList))
    }

    /**
     * The debounce waits on the io scheduler, and results come back on the main thread, so
     * filterHouses and setState run there.
     */
    init {
        // search input is debounced by 300 ms before filtering
        disposables2.add(searchSubject.debounce(300L, TimeUnit.MILLISECONDS, Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ onSearchDebounced(it) }, { printError(it) }))
    }

    private lateinit var city: String


    /**
     * Calling loadData or saveHouse before this throws, because city and refer are still unset.
     */
    fun setScreenArgs(refer: ScreenRefer, city: String, tabPosition: Int) {
        this.refer = refer
        this.city = city
        this.tabPosition = tabPosition

    }

    fun saveHouse(idHouse: Int) {
        doRequest(townsInteractor.getTowns(false).toObservable(), {
            // Counts the towns returned by getTowns, not houses. One town gives true, and zero or
            // two towns give false.
            val canOnlyOneHouse = it.size == 1
            // The id is stored before routing, so it is saved even when no branch below matches.
            dmhPreferences.setHouseId(idHouse)
            val canManage = PermissionChecks.canManageTenants(cache)
            val canRead = PermissionChecks.canReadTenants(cache)

            // The PROFILE cases split on a single town and on having either permission. With two
            // towns and read permission only, the third branch opens the tenants route.
            if (refer == ScreenRefer.PROFILE && canOnlyOneHouse && (canManage || canRead)) {

                val closeSingle = CloseSearchDirections.closeSingleSearchAndRouteToTenants()
                openDirection(closeSingle)

            } else if (refer == ScreenRefer.PROFILE && canOnlyOneHouse && !canManage && !canRead) {

                // Without either permission the keys route opens in VIEW mode.
                val closeSingleKeys = CloseSearchDirections.closeSingleSearchAndRouteToKeys().setViewMode(GapAccessMode.VIEW)
                openDirection(closeSingleKeys)

            } else if (refer == ScreenRefer.PROFILE && !canOnlyOneHouse && (canManage || canRead)) {

                val closeTenants = CloseSearchDirections.closeSearchAndRouteToTenants()
                openDirection(closeTenants)

            } else if (refer == ScreenRefer.PROFILE && !canOnlyOneHouse && !canManage && !canRead) {

                val closeKeys = CloseSearchDirections.closeSearchAndRouteToKeys().setViewMode(GapAccessMode.VIEW)
                openDirection(closeKeys)

            } else if (refer == ScreenRefer.TENANT) {

                // Replaces the tenants screen and passes on the tab that was open.
                val replaceTenants = CloseSearchDirections.closeSearchAndReplaceTenants().setTabPosition(tabPosition)
                openDirection(replaceTenants)

            } else if (refer == ScreenRefer.KEYS_FRAGMENT) {

                val replaceKeys = CloseSearchDirections.closeSearchAndReplaceTenantsKeys().setViewMode(GapAccessMode.VIEW)
                openDirection(replaceKeys)

            }
        }, { it.printStackTrace() })
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the search subscription made in init.
        disposables2.dispose()
    }

    private fun onSearchDebounced(searchString: String) {
        filterHouses(searchString)
    }

    private fun printError(it: Throwable) {
        it.printStackTrace()

    }

    override fun onLoadingChanged(isLoading: Boolean) {
        setState(currentState.withLoading(isLoading))
    }

    override fun createInitialState() = SearchHomeViewState()

    fun loadData(updateCache: Boolean = false) {
        doRequest(houseInteractor.getHouses(city, updateCache).toObservable(), {
            setState(currentState.withHomeList(it).withOriginalHouseList(it))
            // Loaded is posted on both success and failure, so a listener hears back either way.
            postAction(ViewEvent.Loaded)
        }, {
            it.printStackTrace()
            postAction(ViewEvent.Loaded)
        })
    }

    fun search(searchKey: String) {
        searchSubject.onNext(searchKey)
    }

    fun refresh() {
        // Passes true as updateCache to loadData, asking getHouses for fresh data.
        loadData(true)
    }

}
