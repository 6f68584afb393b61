/*
 * Backs the key-view screen. Key details are loaded for the stored key id and the house id kept in
 * preferences. The intercoms are tallied by status into the state, and a second request then
 * fetches the address for the house that the key info names. The setters must run before reload,
 * because each request reads the fields when it is made. If the key request fails the screen
 * navigates back, while a failed address request leaves the state as it was.
 */
package ru.quadenex.videocomfort.gap.screens.key.view

import javax.inject.Inject
import ru.quadenex.dmh.data.repository.models.KeyViewIntercomItemType.Companion.ActiveType
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import unnamed.GapKeyViewFragmentDirections
import unnamed.GapKeyViewState
import unnamed.HouseIdPreferences
import unnamed.HouseKeysRepository
import unnamed.ResourceProvider2

class GapKeyViewViewModel @Inject constructor(
    private val keyViewInteractor: HouseKeysRepository,
    private val dmhPreferences: HouseIdPreferences,
    private val resourceProvider: ResourceProvider2,
) : BaseMviViewModel<GapKeyViewState, GapKeyViewViewModel.Action>() {

    /**
     * The three ids start at 0 until their setters run, and navigateToKeyFragment forwards them
     * unchanged.
     */
    private var idKey: Int = 0
    private var idFlat: Int = 0
    private var flatNumber: Int = 0
    /**
     * This is a getter, so the house id is read from preferences on each access rather than once.
     */
    private val houseId get() = dmhPreferences.getHouseId()

    override fun createInitialState() = GapKeyViewState()

    private fun requestKeyData() {
        doRequest(keyViewInteractor.getKeyInfo(idKey, houseId).toObservable(),
                { keyInfo ->
                    with(keyInfo.intercomList) {
                        // For example, a list of statuses ACTIVE, ACTIVE, INACTIVE gives
                        // countActive 2, countInactive 1 and countNotSupported 0.
                        val countActive = count { it.status == ActiveType.ACTIVE }
                        val countInactive = count { it.status == ActiveType.INACTIVE }
                        val countNotSupported = count { it.status == ActiveType.NOT_SUPPORTED }

                        setState(
                            currentState.withIntercomsData(keyInfo.dateAdded, keyInfo.name, keyInfo.code, countNotSupported, countActive, countInactive, this)
                        )
                    }
                    // The address request uses the house id from the key info rather than the one
                    // from preferences, and it starts only after the intercom state has been set.
                    requestAddress(keyInfo.idHouse)
                },
                {
                    navigateBack()
                }
            )
    }

    fun setIdFlat(id: Int) {
        idFlat = id
    }

    fun setFlatNumber(number: Int) {
        flatNumber = number
    }

    fun setIdKey(id: Int) {
        idKey = id
    }

    fun getFlatNumber() = flatNumber

    private fun requestAddress(idHouse: Int) {
        doRequest(keyViewInteractor.getHouseAddress(idHouse).toObservable(),
                {
                    // The flat number is read when the address arrives, so it reflects whatever
                    // setFlatNumber stored last.
                    setState(currentState.withAddress(resourceProvider.getFormattedString(R.string.key_view_address, it, getFlatNumber())))
                },
                {/* do nothing */ }
            )
    }

    fun reload() {
        requestKeyData()
    }

    fun navigateToKeyFragment() {
        // The edit screen receives the key id, flat id and flat number exactly as they were set on
        // this view model.
        val action = GapKeyViewFragmentDirections.toGapKeyEdit(idKey, idFlat, flatNumber)
        openDirection(action)
    }

    sealed class Action
}
