/*
 * Loads, renames and deletes one door key of the current house, keeping screen data in
 * GapKeyEditViewState and sending one-off messages as EditEffect values. The key id and group id
 * are pushed in through setters. requestKey also stores the loaded key's idHouse as keyNumber.
 * saveKey later sends keyNumber back together with both ids and the current name.
 */
package ru.quadenex.videocomfort.gap.screens.key.edit

import androidx.annotation.StringRes
import com.google.gson.Gson
import io.swagger.dmh.network.models.DeviceKeyType
import javax.inject.Inject
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.data.network.response.error.ErrorResponseMetas
import unnamed.DoorKeyApi
import unnamed.GapKeyEditViewState
import unnamed.HouseIdPreferences
import unnamed.ResourceProvider2

class GapKeyEditViewModel @Inject constructor(
    private val keyEditInteractor: DoorKeyApi,
    private val gson: Gson,
    private val resourceProvider: ResourceProvider2,
    private val dmhPreferences: HouseIdPreferences
) : BaseMviViewModel<GapKeyEditViewState, GapKeyEditViewModel.EditEffect>() {

    /**
     * Stays 0 until setKeyId runs; requestKey and onDeleteClicked read it at call time, so a call
     * made before the setter uses 0.
     */
    private var keyId: Int = 0
    private var keyGroupId: Int = 0
    /**
     * Filled from idHouse of the loaded key; if that load has not succeeded, saveKey sends 0.
     */
    private var keyNumber: Int = 0

    override fun onInit() {
        requestKey()
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        setState(currentState.withShowLoading(isLoading))
    }

    override fun createInitialState(): GapKeyEditViewState {
        return GapKeyEditViewState()
    }

    fun onDeleteClicked() {
        doRequestCompletable(
            keyEditInteractor.deleteKey(keyId),
            {
                this.postAction(
                    EditEffect.ShowMessageRes(R.string.key_edit_snackbar_deleted)
                )
                this.navigateBackTo(R.id.gapKeysListFragment, true)
            },
            {
                // Text is shown only when the error body parses into metas: a null result posts
                // nothing, and a null message is shown as an empty string.
                ErrorResponseMetas.parseMetas(gson, it)?.let { metas ->
                    this.postAction(
                        EditEffect.ShowError(metas.message ?: "")
                    )
                }
            }
        )
    }

    fun setVisible(isVisible: Boolean) {
        setState(currentState.withDeleteDialogShown(isVisible))
    }

    fun setKeyGroupId(id: Int) {
        keyGroupId = id
    }

    fun loadAddress() {
        doRequest(
            keyEditInteractor.getKeyNames().toObservable(),
            {
                setState(currentState.withAddress(it))
            },
            {
                // Every failure of this load shows the same fixed string, whatever the cause.
                postAction(
                    EditEffect.ShowError(
                        resourceProvider.getString(R.string.key_edit_error_address)
                    )
                )
            }

        )
    }

    fun setName(name: String) {
        setState(currentState.withName(name))
    }

    fun saveKey() {
        val name = currentState.name
        doRequest(
            keyEditInteractor.createKey(keyId, keyNumber, keyGroupId, name),
            {
                // The server's description replaces the typed name, so a missing description
                // clears the name in state.
                setName(it.description ?: "")
                postAction(
                    EditEffect.ShowMessageRes(R.string.key_edit_snackbar_edited)
                )
            },
            {
                ErrorResponseMetas.parseMetas(gson, it)?.let { metas ->
                    postAction(
                        EditEffect.ShowError(metas.message ?: "")
                    )
                }
            }
        )
    }

    private fun getHouseId(): Int {
        return dmhPreferences.getHouseId()
    }

    private fun requestKey() {
        // The house id is read from preferences on each call rather than kept in a field.
        val observable = keyEditInteractor.getKeysForHouse(keyId, getHouseId()).toObservable()
        doRequest(
            observable,
            {
                keyNumber = it.idHouse
                setState(currentState.withDateAndName(it.dateAdded, it.name))
            },
            {
                // A failed lookup closes the screen instead of showing an error.
                navigateBack()
            }
        )
    }

    fun setKeyId(id: Int) {
        keyId = id
    }

    sealed class EditEffect {
        data class ShowMessageRes(@StringRes val messageRes: Int) : EditEffect()
        data class ShowError(val message: String) : EditEffect()
    }

}
