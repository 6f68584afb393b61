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
import unnamed.ResourceProvider
import unnamed.TenantRegistrationDirections
import unnamed.TenantRegistrationState
import unnamed.TenantsRepository

class TenantRegistrationViewModel @Inject constructor(
    private val flatRepository: FlatDataSource,
    private val tenantsRepository: TenantsRepository,
    private val resourceProvider: ResourceProvider,
    private val houseRepository: HouseApi,
    private val dmhPreferences: HouseIdPreferences,
    private val gson: Gson
) : BaseMviViewModel<TenantRegistrationState, Effect>() {

    /**
     * Stays 0 until loadHouseAndFlats runs, so before that a save check on the phone passes only
     * for an empty value.
     */
    private var phoneLength = 0

    /**
     * Stays empty until observeFlats succeeds, and its errors are ignored. Until then every flat
     * lookup fails and register() shows the flat error without sending anything.
     */
    private var flats: List<FlatEntity> = emptyList()

    /**
     * Get address info and flats list
     */
    fun loadHouseAndFlats(formattedPhoneLength: Int) {
        phoneLength = formattedPhoneLength

        houseRepository.getHouseDetails(dmhPreferences.houseId).toObservable()
            .doRequestNoComplete(
                success = {
                    state = state.l(it.street)
                },
                error = { postAction(Effect.Error(resourceProvider.getString(2131886251))) }
            )

        flatRepository.observeFlats(dmhPreferences.houseId).toObservable()
            .doRequest(
                false,
                success = { flats = it },
                error = { }
            )
    }

    /**
     * Validation fields
     */
    private fun isPhoneValid(saveCheck: Boolean = false): Boolean =
        if (!saveCheck && state.h().isEmpty()) true else state.h().length == phoneLength

    private fun isEmailValid(saveCheck: Boolean = false): Boolean {
        val email: CharSequence = state.f()
        val emailPattern = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}"
        // Outside a save check, an empty email counts as valid so the field is not flagged before
        // input.
        return if (!saveCheck && email.isEmpty()) true else Regex(emailPattern).matches(email)
    }

    private fun isFlatValid(saveCheck: Boolean = false): Boolean {
        val flatToTrim = state.d()
        val flatId = flats.firstOrNull {
            // The isNotEmpty guard comes first, so an empty value never reaches toInt.
            flatToTrim.isNotEmpty() && it.number == flatToTrim.toInt()
        }?.flatId?.toInt()

        if (!saveCheck && (state.d().isNotEmpty() && flatId == null)) {
            showFlatError()
        }

        // Only a save check can return false. Otherwise the result is true, and any error was
        // already shown above.
        return !(saveCheck && flatId == null)
    }

    private fun updateSubmitEnabled() {
        state = state.t(isFlatValid(true) && isPhoneValid(true) && isEmailValid(true))
    }

    /**
     * Errors fields
     */
    private fun showFlatError() {
        state = state.n(
            resourceProvider.getString(2131886983)).t(false)
    }

    private fun showUserTypeError() {
        state = state.p(resourceProvider.getString(2131886986)).t(false)
    }

    private fun showPhoneError() {
        state = state.s(resourceProvider.getString(2131886987)).t(false)
    }

    /**
     * Cntrl event actions
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        state = state.q(isLoading)
    }

    fun validateFlat() {
        if (!isFlatValid()) showFlatError()
    }

    fun onApartmentChanged(apartment: String) {
        state = state.m(apartment).n(null)
        updateSubmitEnabled()
    }

    fun onEmailChanged(email: String) {
        state = state.o(email).p(null)
        updateSubmitEnabled()
    }

    fun validateEmail() {
        if (!isEmailValid()) showUserTypeError()
    }

    fun onPhoneChanged(phone: String) {
        state = state.r(phone).s(null)
        updateSubmitEnabled()
    }

    fun onPhoneCodeChanged(phoneCode: String) {
        state = state.r(phoneCode)
    }

    fun onPhoneCodeFocusLost(phoneCode: String) {
        // contains("") is always true, so an empty value here is always reset through
        // onPhoneChanged.
        if (phoneCode.contains(state.h())) onPhoneChanged("")
        if (!isPhoneValid()) showPhoneError()
    }

    fun register() {
        // This snapshot keeps the callbacks below on the values from call time. The error branch
        // writes this.state to update the live property.
        val state = state

        // Returns early with the flat error when no loaded flat matches, so no request is made.
        val flatId = flats.firstOrNull { it.number == state.d().toInt() }?.flatId?.toInt() ?: run {
            showFlatError(); return
        }

        tenantsRepository.tenantRegistration(state.f(), flatId, state.h()).toObservable()
            .doRequestNoComplete(
                success = {
                    postAction(
                        Effect.Message(
                            resourceProvider.getString(2131886131)
                        )
                    )
                    openDirection(
                        TenantRegistrationDirections.actionTenantRegistration(it, flatId)
                    )
                },
                error = { e ->
                    val errorMessage = ErrorResponseMessage.parseMessage(gson, e)
                    val meta = ErrorResponseMetas.parseMetas(gson, e)
                    val metaList = meta?.metaList
                    var messageId: Int? = null

                    if (errorMessage == "flat not found") {
                        showFlatError()
                    } else if (metaList?.isNotEmpty() == true) {
                        // Only the first meta entry is checked, and field is tested before reason.
                        when {
                            metaList.first().field == "user_type" -> {
                                messageId = 2131886986
                            }
                            metaList.first().reason == "lk_dmh already exists in SSO account" -> {
                                messageId = 2131886391
                            }
                        }
                        // Recognised metas update state, while any other meta falls back to the
                        // generic error effect.
                        if (messageId != null) {
                            this.state = this.state
                                .p(resourceProvider.getString(messageId))
                                .t(false)
                        } else {
                            postAction(
                                Effect.Error(
                                    resourceProvider.getString(2131886252))
                            )
                        }
                    } else {
                        postAction(
                            Effect.Error(
                                resourceProvider.getString(2131886252))
                        )
                    }
                }
            )
    }

    override fun createInitialState(): TenantRegistrationState =
        TenantRegistrationState()

    companion object

    sealed class Effect {
        data class Error(val message: String) : Effect()
        data class Message(val message: String) : Effect()
    }

}
