/*
 * Loads the current house into address state and turns tab clicks into navigation. requestAddress
 * reads the house id from preferences and fetches the house through HouseApi. It stores "city,
 * street" in the state, and on failure it posts a ShowErrorMessage action with a generic error
 * string. openTabScreen builds a direction tagged ScreenRefer.TENANT that carries the tab index.
 */
package ru.quadenex.videocomfort.screens.gap.tenant

import javax.inject.Inject
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.navigation.ScreenRefer
import unnamed.HouseApi
import unnamed.HouseEntity
import unnamed.HouseIdPreferences
import unnamed.ResourceProvider2
import unnamed.TenantsFragmentDirections
import unnamed.TenantsViewState

class TenantsViewModel @Inject constructor(private val homeRepository: HouseApi,
                                           private val dmhPreferences: HouseIdPreferences,
                                           private val resourcesProvider: ResourceProvider2) : BaseMviViewModel<TenantsViewState, TenantsViewModel.Action>() {

    override fun createInitialState(): TenantsViewState {
        return TenantsViewState()
    }

    /**
     * For example, a currentItem of 1 opens the direction with tab position 1.
     */
    fun openTabScreen(currentItem: Int) {
        val direction = TenantsFragmentDirections.openWithRefer(ScreenRefer.TENANT)
                .setTabPosition(currentItem)
        openDirection(direction)
    }

    fun requestAddress() {
        doRequest(homeRepository.getHouseInfo(houseId).toObservable(), { house: HouseEntity ->
            val currentState = currentState
            // A city "A" and street "B" give "A, B".
            val address = "${house.city}, ${house.street}"
            setState(currentState.copyWithAddress(address))
        }, {
            postAction(Action.ShowErrorMessage(resourcesProvider.getString(R.string.error_an_unexpected_error_occurred)))
        })
    }

    /**
     * A getter, so preferences are read again on every access and each request uses the latest
     * stored id.
     */
    private val houseId: Int
        get() = dmhPreferences.getHouseId()


    /**
     * One-off events for the fragment, handled in TenantsFragment.handleAction.
     */
    sealed class Action {
        data class ShowErrorMessage(val message: String) : Action()
    }

}
