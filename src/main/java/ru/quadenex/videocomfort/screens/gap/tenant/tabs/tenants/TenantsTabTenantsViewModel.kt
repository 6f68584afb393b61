/*
 * Loads, filters and refreshes the tenant list of the house whose id is stored in preferences, and
 * keeps the results in TenantsTabViewState. Every change builds a new state from currentState and
 * passes it to setState. The search text is kept in that state, so a later load applies it again
 * instead of showing the full list. ScrollToTop is posted after each search result so the fragment
 * jumps to the first row. Navigation to details and registration goes through openDirection.
 */
package ru.quadenex.videocomfort.screens.gap.tenant.tabs.tenants

import javax.inject.Inject
import ru.quadenex.dmh.data.exceptions.EmptyException
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import unnamed.CameraCache
import unnamed.HouseDataSource2
import unnamed.HouseIdPreferences
import unnamed.PermissionChecks
import unnamed.ResourceProvider2
import unnamed.TenantsFragmentDirections
import unnamed.TenantsTabViewState

class TenantsTabTenantsViewModel @Inject constructor(
    private val tenantsInteractor: HouseDataSource2,
    private val resourcesProvider: ResourceProvider2,
    private val dmhPreferences: HouseIdPreferences,
    private val cache : CameraCache
) : BaseMviViewModel<TenantsTabViewState, TenantsTabTenantsViewModel.Action>() {

    sealed class Action {
        object ScrollToTop : Action()
    }

    /**
     * Sets the permission flag before the request, so the add button shows or hides even if
     * loading fails.
     */
    fun loadTenants() {
        setState(
            currentState.withCanManageTenants(
                PermissionChecks.canManageTenants(cache)
            )
        )

        doRequest(
                tenantsInteractor.getHouseItems(dmhValue),
                onLoaded = { tenantList ->
                    if (tenantList.isEmpty()) setState(
                        currentState.showMessage(
                            resourcesProvider.getString(
                                R.string.screen_tenants_empty_message
                            )
                        )
                    )
                    else currentState.search.let { search ->
                        if (search.isNullOrEmpty()) setState(
                            currentState.withSearchAndTenants(
                                null,
                                tenantList
                            )
                        )
                        else searchTenants(currentState.search)
                    }
                },
                onError = { throwable ->
                    setState(currentState.withError(throwable))
                }
        )
    }

    fun refreshTenants() {
        // Fetches the house data and on success only turns loading off. Tenants are not put into
        // the state here.
        doRequestCompletable(
                tenantsInteractor.getHouseData(dmhValue),
                onComplete = { setState(currentState.withLoading(false)) },
                onError = { throwable -> setState(currentState.withError(throwable)) }
        )
    }

    fun openTenantDetails(idTenant: Int, idFlat: Int) = openDirection(
        TenantsFragmentDirections.actionToGapTenantViewFragment(idTenant, idFlat))

    fun searchTenants(search: String?) {
        // Stores the search before the request, so a loadTenants that finishes later filters with
        // this text.
        setState(currentState.withSearch(search))

        doRequest(
                tenantsInteractor.searchHouseItems(dmhValue, search)
                        .toObservable(),
                onLoaded = { tenantList ->
                    setState(
                            currentState
                                    .withSearchAndTenants(
                                            search,
                                            tenantList
                                    )
                    )
                    postAction(Action.ScrollToTop)
                },
                onError = {
                    when (it) {
                        is EmptyException ->
                            setState(
                                    currentState
                                            .showMessage(
                                                    resourcesProvider
                                                            .getString(R.string.screen_tenants_empty_message)
                                            )
                            )
                        else -> {
                            setState(currentState.withError(it))
                        }
                    }
                }
        )
    }

    /**
     * Read from preferences on every access, so each request uses the house id stored at that
     * moment.
     */
    private val dmhValue
        get() = dmhPreferences.getHouseId()

    override fun createInitialState() = TenantsTabViewState()

    fun openTenantRegistration() = openDirection(TenantsFragmentDirections.actionNoArguments())
}
