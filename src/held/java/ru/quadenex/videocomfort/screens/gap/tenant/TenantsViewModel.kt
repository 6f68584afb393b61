package ru.quadenex.videocomfort.screens.gap.tenant

import javax.inject.Inject
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.navigation.ScreenRefer
import unnamed.DmhPreferences
import unnamed.House2
import unnamed.HouseRepository
import unnamed.ResourcesProvider
import unnamed.TenantsFragmentDirections
import unnamed.TenantsViewState

class TenantsViewModel @Inject constructor(private val homeRepository: HouseRepository,
                                           private val dmhPreferences: DmhPreferences,
                                           private val resourcesProvider: ResourcesProvider) : BaseMviViewModel<TenantsViewState, TenantsViewModel.Action>() {

    override fun createInitialState(): TenantsViewState {
        return TenantsViewState()
    }

    fun openTabScreen(currentItem: Int) {
        // The tab index travels with the direction so the destination can restore the same page.
        val direction = TenantsFragmentDirections.openWithRefer(ScreenRefer.TENANT)
                .setTabPosition(currentItem)
        openDirection(direction)
    }

    fun requestAddress() {
        // houseId is read from preferences on every call. On error, the state stays unchanged and
        // only a generic message is posted.
        doRequestNoComplete(homeRepository.getAddress(houseId).toObservable(), { house: House2 ->
            val currentState = currentState
            // For example, city "A" and street "B" give "A, B".
            val address = "${house.city}, ${house.street}"
            setState(currentState.copyWithAddress(address))
        }, {
            postAction(Action.ShowErrorMessage(resourcesProvider.getString(R.string.error_an_unexpected_error_occurred)))
        })
    }

    private val houseId: Int
        get() = dmhPreferences.houseId


    sealed class Action {
        data class ShowErrorMessage(val message: String) : Action()
    }

}
