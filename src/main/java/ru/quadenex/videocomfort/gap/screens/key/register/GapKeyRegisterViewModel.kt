/*
 * Holds the key form's state and checks it on every edit. Each setter normalizes its field, skips
 * an unchanged value, and hands a copy of the state to validate, which sets the apartment error,
 * the code check and whether submitting is allowed. The house's flats load once at creation and
 * revalidate the form when they arrive. Submitting creates the key and then reads the first key
 * status; the outcome comes back as a RegisterEffect action, a dialog flag in the state, or
 * navigation back past this screen.
 */
package ru.quadenex.videocomfort.gap.screens.key.register

import com.google.gson.Gson
import com.google.gson.JsonObject
import io.swagger.dmh.network.models.DeviceKeyStatusType.StatusEnum
import retrofit2.HttpException
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import unnamed.FlatDataSource
import unnamed.FlatEntity
import unnamed.FlatKeyRepository
import unnamed.HouseIdPreferences
import unnamed.KeyRegisterState
import unnamed.ResourceProvider2
import javax.inject.Inject

/**
 * Registers a key for a flat of the chosen house (GapKeyRegisterFragment): apartment number, a
 * name, and the code typed on the hex keyboard ([KeyCode]). The apartment must be one of the
 * house's flats. After registration, a key the intercoms do not hold yet brings up the
 * "not loaded" dialog; otherwise the screen closes.
 */
class GapKeyRegisterViewModel @Inject constructor(
    private val flatKeyRepository: FlatKeyRepository,
    private val gson: Gson,
    private val resourceProvider: ResourceProvider2,
    private val flatDataSource: FlatDataSource,
    private val houseIdPreferences: HouseIdPreferences
) : BaseMviViewModel<KeyRegisterState, GapKeyRegisterViewModel.RegisterEffect>() {

    /** The house's flats; empty until loaded, and then every apartment is flagged. */
    private var flats: List<FlatEntity> = emptyList()

    init {
        resetState()
        // The house id is read once, here. If loading fails, the flat list stays empty and a
        // message is posted.
        doRequestSingle(flatDataSource.observeFlats(houseIdPreferences.getHouseId()), false, {
            flats = it
            validate(currentState)
        }, {
            postAction(RegisterEffect.ShowMessage(R.string.key_init_register_error_flats))
        })
    }

    override fun createInitialState() = KeyRegisterState()

    override fun onLoadingChanged(isLoading: Boolean) {
        setState(currentState.copy(isLoading = isLoading))
    }

    /** A flat number passed to the screen (0: none) fills the apartment field. */
    fun setFlatNumber(flatNumber: Int) {
        if (flatNumber > 0) setApartment(flatNumber.toString())
    }

    fun setApartment(apartment: String) {
        if (apartment == currentState.apartment) return
        // The apartment is stored trimmed, so " 12 " matches flat 12.
        validate(currentState.copy(apartment = apartment.trim()))
    }

    fun setName(name: String) {
        if (name == currentState.name) return
        validate(currentState.copy(name = name))
    }

    fun setCode(code: String) {
        // "ab 12 cd 34" becomes "AB12CD34", so differences in spacing or case do not count as a
        // change.
        val normalized = KeyCode.normalize(code)
        if (normalized == currentState.code) return
        validate(currentState.copy(code = normalized))
    }

    /**
     * An empty code shows no code error but blocks submitting.
     */
    fun onClear() = validate(currentState.copy(code = ""))

    fun onSubmit() {
        val state = currentState
        // Does nothing unless the last validate allowed submitting and left no apartment error.
        if (!state.isSubmitAllowed || state.apartmentError.isNotEmpty()) return
        doRequestSingle(flatKeyRepository.createFlatKey(state.apartment, state.name, state.code), {
            // Only the first status after creation is read. LOADED shows a success title and pops
            // back past this screen; any other status raises the not-loaded dialog.
            doRequestSingle(flatKeyRepository.observeKeyStatus().firstOrError(), false, { status ->
                if (status == StatusEnum.LOADED.value) {
                    postAction(RegisterEffect.ShowTitleRes(R.string.key_register_success))
                    navigateBackTo(R.id.Gap_Key_Register_Fragment, true)
                } else {
                    setState(currentState.copy(isNotLoadedDialogShown = true))
                }
            })
        }, { error ->
            postAction(RegisterEffect.ShowError(errorMessage(error)))
        })
    }

    fun onNotLoadedDialogConfirm() {
        setState(currentState.copy(isNotLoadedDialogShown = false))
        navigateBackTo(R.id.Gap_Key_Register_Fragment, true)
    }

    private fun validate(state: KeyRegisterState) {
        // With flats 12 and 15, apartment "7" and code "A1B2C3D4", flatKnown is false, so the
        // apartment error is set and submitting is blocked, while the 8-digit code is valid. In
        // edit mode the apartment is not checked at all.
        val flatKnown = flats.any { it.number.toString() == state.apartment }
        val apartmentError = if (state.isEditMode || state.apartment.isEmpty() || flatKnown) ""
        else resourceProvider.getString(R.string.key_init_register_error_apartment)
        val codeValid = KeyCode.isValid(state.code)
        setState(
            state.copy(
                apartmentError = apartmentError,
                isCodeValid = state.code.isEmpty() || codeValid,
                isSubmitAllowed = codeValid && (state.isEditMode || flatKnown)
            )
        )
    }

    /** The intercom server's `{message}` error text, else a generic one. */
    private fun errorMessage(error: Throwable): String {
        // A body of {"message":"Key exists"} gives "Key exists". An error that is not an HTTP
        // error, a body that is not a JSON object, or a message that is not a plain value gives
        // the generic text.
        val body = (error as? HttpException)?.response()?.errorBody()?.string()
        val message = body?.let { runCatching { gson.fromJson(it, JsonObject::class.java) }.getOrNull() }
            ?.get("message")?.takeIf { it.isJsonPrimitive }?.asString
        return message ?: resourceProvider.getString(R.string.key_init_register_error_server)
    }

    /**
     * ShowTitleRes and ShowMessage carry string resource ids; ShowError carries the text itself.
     */
    sealed class RegisterEffect {
        data class ShowError(val message: String) : RegisterEffect()
        data class ShowTitleRes(val titleRes: Int) : RegisterEffect()
        data class ShowMessage(val messageRes: Int) : RegisterEffect()
    }
}
