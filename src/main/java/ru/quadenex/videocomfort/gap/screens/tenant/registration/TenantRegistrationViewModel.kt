/*
 * Drives a tenant registration form: it loads the house title and the house's flat list, checks
 * the apartment, phone and email as the user edits, and submits a new tenant. Every change reads
 * and writes the screen state through `form`, building the next state with its with-methods.
 * loadHouseAndFlats must run first, since it sets the expected phone length and fills the flat
 * list that flatIdOf searches. register turns server errors into field errors or one-off Effect
 * messages.
 */
package ru.quadenex.videocomfort.gap.screens.tenant.registration

import com.google.gson.Gson
import javax.inject.Inject
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.data.network.response.error.ErrorResponseMessage
import ru.quadenex.videocomfort.data.network.response.error.ErrorResponseMetas
import unnamed.FlatDataSource
import unnamed.FlatEntity
import unnamed.HouseApi
import unnamed.HouseIdPreferences
import unnamed.ResourceProvider2
import ru.quadenex.videocomfort.R
import unnamed.TenantRegistrationDirections
import unnamed.TenantRegistrationState
import unnamed.TenantsRepository

class TenantRegistrationViewModel @Inject constructor(
    private val flatRepository: FlatDataSource,
    private val tenantsRepository: TenantsRepository,
    private val resourceProvider: ResourceProvider2,
    private val houseRepository: HouseApi,
    private val dmhPreferences: HouseIdPreferences,
    private val gson: Gson
) : BaseMviViewModel<TenantRegistrationState, TenantRegistrationViewModel.Effect>() {

    /**
     * Expected phone length, set by loadHouseAndFlats; while it stays 0, any non-empty phone fails
     * the length check.
     */
    private var phoneLength = 0

    /**
     * Stays empty until observeFlats succeeds, and its errors are shown as an error. Until then
     * every flat lookup fails and register() shows the flat error without sending anything.
     */
    private var flats: List<FlatEntity> = emptyList()

    /**
     * Get address info and flats list
     */
    fun loadHouseAndFlats(formattedPhoneLength: Int) {
        phoneLength = formattedPhoneLength

        // The house and flat requests are started one after the other with no dependency between
        // them; on success the street becomes the form title, and on failure only an error effect
        // is posted.
        doRequest(houseRepository.getHouseDetails(dmhPreferences.getHouseId()).toObservable(), {
            form = form.withTitle(it.street)
        }, { postAction(Effect.Error(resourceProvider.getString(R.string.tenant_registration_error_house))) })

        // Each list received replaces flats, so later lookups by flatIdOf search the newest list.
        doRequest(flatRepository.observeFlats(dmhPreferences.getHouseId()).toObservable(), false,
            onLoaded = { flats = it },
            onError = { postAction(Effect.Error(resourceProvider.getString(R.string.key_init_register_error_flats))) }
        )
    }

    /**
     * Validation fields
     */
    private fun isPhoneValid(saveCheck: Boolean = false): Boolean =
        if (!saveCheck && form.phone.isEmpty()) true else form.phone.length == phoneLength

    private fun isEmailValid(saveCheck: Boolean = false): Boolean {
        val email: CharSequence = form.email
        val emailPattern = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}"
        return if (!saveCheck && email.isEmpty()) true else Regex(emailPattern).matches(email)
    }

    /**
     * Two modes: with saveCheck false it shows the flat error itself for non-empty text that
     * matches no flat and still returns true; with saveCheck true it returns false only when no
     * flat matches, empty text included.
     */
    private fun isFlatValid(saveCheck: Boolean = false): Boolean {
        val flatToTrim = form.apartment
        // Text that is no number (or is empty) matches no flat.
        val flatId = flatIdOf(flatToTrim)

        if (!saveCheck && (form.apartment.isNotEmpty() && flatId == null)) {
            showFlatError()
        }

        return !(saveCheck && flatId == null)
    }

    private fun updateSubmitEnabled() {
        // Uses the strict mode of each check, so any empty field keeps submit disabled.
        form = form.withSubmitEnabled(isFlatValid(true) && isPhoneValid(true) && isEmailValid(true))
    }

    /**
     * Errors fields
     */
    private fun showFlatError() {
        // Showing an error also disables submit until the next edit recomputes it.
        form = form.withApartmentError(
            resourceProvider.getString(R.string.tenant_registration_error_flat)).withSubmitEnabled(false)
    }

    private fun showUserTypeError() {
        form = form.withEmailError(resourceProvider.getString(R.string.tenant_registration_error_email)).withSubmitEnabled(false)
    }

    private fun showPhoneError() {
        form = form.withPhoneError(resourceProvider.getString(R.string.tenant_registration_error_phone)).withSubmitEnabled(false)
    }

    /**
     * Cntrl event actions
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        form = form.withLoading(isLoading)
    }

    fun validateFlat() {
        if (!isFlatValid()) showFlatError()
    }

    fun onApartmentChanged(apartment: String) {
        // Editing clears only this field's error, then recomputes submit from all three fields.
        form = form.withApartment(apartment).withApartmentError(null)
        updateSubmitEnabled()
    }

    fun onEmailChanged(email: String) {
        form = form.withEmail(email).withEmailError(null)
        updateSubmitEnabled()
    }

    fun validateEmail() {
        if (!isEmailValid()) showUserTypeError()
    }

    fun onPhoneChanged(phone: String) {
        form = form.withPhone(phone).withPhoneError(null)
        updateSubmitEnabled()
    }

    fun onPhoneCodeChanged(phoneCode: String) {
        // Unlike onPhoneChanged, this neither clears the phone error nor recomputes submit.
        form = form.withPhone(phoneCode)
    }

    fun onPhoneCodeFocusLost(phoneCode: String) {
        // If the code text contains the current phone, the phone is reset to empty through
        // onPhoneChanged. An empty phone is contained in any string, so an empty phone takes this
        // path too, and the lenient check then passes it.
        if (phoneCode.contains(form.phone)) onPhoneChanged("")
        if (!isPhoneValid()) showPhoneError()
    }

    fun register() {
        // This snapshot keeps the callbacks below on the values from call time. The error branch
        // writes this.form to update the live state.
        val state = form

        // With no matching flat the error is shown and no request is sent.
        val flatId = flatIdOf(state.apartment) ?: run {
            showFlatError(); return
        }

        doRequest(tenantsRepository.createTenant(state.email, flatId, state.phone).toObservable(),
                {
                    postAction(
                        Effect.Message(
                            resourceProvider.getString(R.string.tenant_registration_success)
                        )
                    )
                    // Navigates with the created result and the flat id resolved before the
                    // request.
                    openDirection(
                        TenantRegistrationDirections.actionTenantRegistration(it, flatId)
                    )
                },
                { e ->
                    val errorMessage = ErrorResponseMessage.getMessage(gson, e)
                    // Only the first meta entry is examined below; later entries have no effect.
                    val meta = ErrorResponseMetas.parseMetas(gson, e)
                    val metaList = meta?.metaList
                    var messageId: Int? = null

                    // This exact server message marks the apartment field rather than the email.
                    if (errorMessage == "flat not found") {
                        showFlatError()
                    } else if (metaList?.isNotEmpty() == true) {
                        when {
                            metaList.first().field == "user_type" -> {
                                messageId = R.string.tenant_registration_error_email
                            }
                            metaList.first().reason == "lk_dmh already exists in SSO account" -> {
                                messageId = R.string.tenant_registration_error_exists
                            }
                        }
                        // A recognized meta maps to a text on the email field; an unrecognized one
                        // falls back to the generic error effect.
                        if (messageId != null) {
                            this.form = this.form
                                .withEmailError(resourceProvider.getString(messageId))
                                .withSubmitEnabled(false)
                        } else {
                            postAction(
                                Effect.Error(
                                    resourceProvider.getString(R.string.tenant_registration_error_generic))
                            )
                        }
                    } else {
                        postAction(
                            Effect.Error(
                                resourceProvider.getString(R.string.tenant_registration_error_generic))
                        )
                    }
                }
            )
    }

    override fun createInitialState(): TenantRegistrationState =
        TenantRegistrationState()

    /** The id of the house's flat numbered [apartment]; null for no such flat or no number. */
    private fun flatIdOf(apartment: String): Int? {
        // For example, " 12 " trims to 12 and returns the id of the flat numbered 12, while "12a"
        // or "" returns null before any search.
        val number = apartment.trim().toIntOrNull() ?: return null
        return flats.firstOrNull { it.number == number }?.flatId?.toInt()
    }

    /** The form as shown; writing it publishes a new state. */
    private var form: TenantRegistrationState
        get() = currentState
        set(value) = setState(value)

    /**
     * One-off events for the screen, each carrying already resolved text: Error for failures and
     * Message for success.
     */
    sealed class Effect {
        data class Error(val message: String) : TenantRegistrationViewModel.Effect()
        data class Message(val message: String) : TenantRegistrationViewModel.Effect()
    }

}
