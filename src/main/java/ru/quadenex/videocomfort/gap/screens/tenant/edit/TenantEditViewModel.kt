/*
 * Backs the tenant edit screen. initTenant stores the tenant and flat ids, seeds the phone and
 * fetches the house street to build the address line. After that, phone edits update the state and
 * its validity flag. saveTenant or deleteTenant sends its request, then navigates on success or
 * posts an Error effect on failure, and both need initTenant to have run first because they read
 * the stored ids with !!.
 */
package ru.quadenex.videocomfort.gap.screens.tenant.edit

import javax.inject.Inject
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import unnamed.HouseApi
import unnamed.HouseIdPreferences
import unnamed.ResourceProvider2
import unnamed.TenantDirections
import unnamed.TenantEditViewState
import unnamed.TenantsRepository

class TenantEditViewModel @Inject constructor(
        private val tenantsRepository: TenantsRepository,
        private val resourcesProvider: ResourceProvider2,
        private val houseRepository: HouseApi,
        private val dmhPreferences: HouseIdPreferences
) : BaseMviViewModel<TenantEditViewState, TenantEditViewModel.Effect>() {

    /**
     * Null until initTenant, so calling saveTenant or deleteTenant before it throws a
     * NullPointerException.
     */
    private var tenantId: Int? = null
    private var flatId: Int? = null
    private var flatNumber: Int = 0
    /**
     * Exact phone length the form needs; zero until initTenant sets it.
     */
    private var phoneLength: Int = 0


    /**
     * Validity is an exact length match: with phoneLength 16, a 16-character phone is valid and a
     * 15-character one is not. Only onPhoneChanged calls this, so other phone updates leave the
     * flag as it was.
     */
    private fun updatePhoneValidity() {
        setState(currentState.withFormValid(currentState.phone.length == phoneLength))
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        setState(currentState.withLoading(isLoading))
    }

    override fun createInitialState(): TenantEditViewState =
            TenantEditViewState()

    fun deleteTenant() {
        doRequest(tenantsRepository.deleteTenant(tenantId!!).toObservable(),
                onLoaded = {
                    openDirection(TenantDirections.closeTenantViewAndReturnToTenantList())
                },
                onError = {
                    postAction(Effect.Error(resourcesProvider.getString(R.string.tenant_delete_error)))
                })
    }

    fun initTenant(tenantId: Int, flatId: Int, flatNumber: Int, phone: String?, phoneLength: Int) {
        this.tenantId = tenantId
        this.flatId = flatId
        this.flatNumber = flatNumber
        this.phoneLength = phoneLength

        // A null phone is stored as an empty string.
        setState(currentState.copy(phone = phone ?: ""))

        doRequest(houseRepository.getHouseDetails(dmhPreferences.getHouseId()).toObservable(),
                onLoaded = {
                    setState(currentState.withAddress(resourcesProvider.getFormattedString(R.string.tenant_list_item_address, it.street, flatNumber)))
                },
                onError = {
                    postAction(Effect.Error(resourcesProvider.getString(R.string.tenant_registration_unable_retrieve_data)))
                })
    }

    fun onPhoneChanged(phone: String) {
        setState(currentState.withPhone(phone))

        updatePhoneValidity()
    }

    fun onPhoneCodeChanged(phoneCode: String) {
        // Unlike onPhoneChanged, this skips the validity recheck.
        setState(currentState.withPhone(phoneCode))
    }

    fun resetPhoneIfMatches(phoneCode: String) {
        // Clears the phone when it is a substring of phoneCode: phone "+7 " with code "+7 " is
        // cleared, while "+7 912" is kept. An empty phone always matches.
        if (phoneCode.contains(currentState.phone)) {
            onPhoneChanged("")
        }
    }

    fun saveTenant() {
        doRequest(
                tenantsRepository.updateTenant(tenantId!!, flatId!!, currentState.phone).toObservable(),
                onLoaded = {
                    openDirection(
                            TenantDirections.closeEditAndReplaceTenantView(tenantId!!, flatId!!)
                    )
                },
                onError = {
                    postAction(Effect.Error(resourcesProvider.getString(R.string.tenant_update_error)))
                }
        )
    }

    sealed class Effect {
        data class Error(val message: String) : Effect()
    }
}
