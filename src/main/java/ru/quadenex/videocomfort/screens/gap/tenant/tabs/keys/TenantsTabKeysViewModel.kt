/*
 * Loads the current house's tenant keys into the tab state, applies a search query, fetches the
 * house address and picks navigation targets. loadKeys must be called before openKeyRegister or
 * openKeyDetails, because it sets the lateinit viewMode they read. Successful results replace
 * parts of the state through setState, while one-off events such as error messages and finished
 * searches go out through postAction.
 */
package ru.quadenex.videocomfort.screens.gap.tenant.tabs.keys

import javax.inject.Inject
import ru.quadenex.dmh.data.exceptions.EmptyException
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.permission.GapAccessMode
import unnamed.HouseApi
import unnamed.HouseDataSource
import unnamed.HouseIdPreferences
import unnamed.ResourceProvider2
import unnamed.TenantsFragmentDirections
import unnamed.TenantsTabKeysViewState

class TenantsTabKeysViewModel @Inject constructor(
        private val homeRepository: HouseApi,
        private val keysInteractor: HouseDataSource,
        private val resourcesProvider: ResourceProvider2,
        private val dmhPreferences: HouseIdPreferences
) : BaseMviViewModel<TenantsTabKeysViewState, TenantsTabKeysViewModel.ViewEvent>() {

    sealed class ViewEvent {
        data class ShowErrorMessage(val message: String) : ViewEvent()
        object SearchFinished : ViewEvent()
    }

    /**
     * Read from preferences on every access, so each request uses whatever house id is stored at
     * that moment.
     */
    private val houseId: Int
        get() = dmhPreferences.getHouseId()

    /**
     * Set only by loadKeys; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewMode: GapAccessMode

    override fun createInitialState(): TenantsTabKeysViewState {
        return TenantsTabKeysViewState()
    }

    fun loadKeys(viewMode: GapAccessMode) {
        this.viewMode = viewMode

        // The tenants request starts only after getHouseInfo completes, and a failure in either
        // step reaches the error callback.
        doRequest(
                keysInteractor
                        .getHouseInfo(houseId)
                        .andThen(keysInteractor.getTenants(houseId)),
                { list ->
                    if (list.isEmpty()) {
                        // An empty result shows the no-keys message rather than an empty list.
                        setState(currentState.showMessage(resourcesProvider.getString(R.string.no_keys)))
                    } else {
                        // an active search query is applied again to the reloaded keys
                        currentState.search.let { query ->
                            if (query.isNullOrEmpty()) {
                                setState(currentState.withSearchAndKeys(null, list))
                            } else {
                                // Sends a new searchTenants request, so the state receives the
                                // filtered server results instead of the full reloaded list.
                                search(currentState.search)
                            }
                        }
                    }
                },
                { throwable ->
                    if (throwable is EmptyException) {
                        // EmptyException means no keys, so it is shown as a message instead of an
                        // error state.
                        setState(currentState.showMessage(resourcesProvider.getString(R.string.no_keys)))
                    } else {
                        setState(currentState.withError(throwable))
                    }
                }
        )

        // Started right after the keys request and not chained to it, so the address loads whether
        // or not the keys succeed.
        loadAddress()
    }

    fun search(query: String?) {
        doRequest(
                keysInteractor
                        .searchTenants(houseId, query)
                        .toObservable(),
                { list ->
                    setState(currentState.withSearchAndKeys(query, list))
                    // Posted only on success; a failed search changes the state but sends no
                    // SearchFinished.
                    postAction(ViewEvent.SearchFinished)
                },
                { throwable ->
                    if (throwable is EmptyException) {
                        setState(currentState.showMessage(resourcesProvider.getString(R.string.no_keys)))
                    } else {
                        setState(currentState.withError(throwable))
                    }
                }
        )
    }

    private fun loadAddress() {
        doRequest(
                homeRepository.getHouseInfo(houseId)
                        .toObservable(),
                { address ->
                    setState(currentState.withAddress("${address.city}, ${address.street}"))
                },
                {
                    // An address failure leaves the state as it is and only posts a one-off
                    // message, unlike key failures, which are stored in the state.
                    postAction(ViewEvent.ShowErrorMessage(resourcesProvider.getString(R.string.error_app_start_label)))
                }
        )
    }

    fun openKeyRegister() {
        openDirection(
                if (viewMode == GapAccessMode.MANAGE) {
                    TenantsFragmentDirections.actionToGapKeyRegisterFragment()
                } else {
                    TenantsFragmentDirections.actionToGapKeyRegisterFragment()
                }
        )
    }

    fun openKeyDetails(idKey: Int, idFlat: Int, flatNumber: Int) {
        openDirection(
                if (viewMode == GapAccessMode.MANAGE) {
                    TenantsFragmentDirections.actionToGapKeyViewFragment(idKey, idFlat, flatNumber)
                } else {
                    TenantsFragmentDirections.actionToGapKeyViewFragment(idKey, idFlat, flatNumber)
                }
        )
    }

    fun refreshKeys() {
        // Only reruns getHouseInfo; success changes nothing, and tenants are not fetched again.
        doRequestCompletable(
                keysInteractor
                        .getHouseInfo(houseId),
                {},
                { setState(currentState.withError(it)) }
        )
    }
}
