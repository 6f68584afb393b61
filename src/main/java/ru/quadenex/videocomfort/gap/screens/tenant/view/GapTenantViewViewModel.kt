/*
 * Loads one tenant of a flat, then the house address and the flat's key list, and turns the
 * results into screen state and navigation actions. The caller must call setHouseId and setFlatId
 * before refresh, because the tenant request and every navigation action read those fields
 * directly. A successful tenant load stores tenantId and then starts the address and key-list
 * requests. A failed tenant load navigates back. The house id used for the tenant and address
 * requests comes from preferences, not from houseId.
 */
package ru.quadenex.videocomfort.gap.screens.tenant.view

import android.os.Build
import android.telephony.PhoneNumberUtils
import javax.inject.Inject
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import unnamed.DiffItem
import unnamed.HouseIdPreferences
import unnamed.GapTenantKeyItemViewState
import unnamed.GapTenantKeyPlaceholderViewState
import unnamed.GapTenantViewFragmentDirections
import unnamed.GapTenantViewState
import unnamed.HouseTenantsApi

class GapTenantViewViewModel @Inject constructor(
    private val tenantViewInteractor: HouseTenantsApi,
    private val dmhPreferences: HouseIdPreferences
) : BaseMviViewModel<GapTenantViewState, GapTenantViewViewModel.TenantViewEffect>() {

    /**
     * Stays 0 until setHouseId runs, and then goes unchanged into fetchTenant and the editor
     * action.
     */
    private var houseId: Int = 0
    fun setHouseId(houseId: Int) {
        this.houseId = houseId
    }

    private var flatId: Int = 0
    fun getFlatId(): Int = flatId
    fun setFlatId(flatId: Int) {
        this.flatId = flatId
    }

    /**
     * Set from the fetched tenant's flatNumber, so it stays 0 until requestTenantData succeeds;
     * the key screens and the editor receive that value.
     */
    private var tenantId: Int = 0
    private var address: String? = null

    override fun createInitialState(): GapTenantViewState = GapTenantViewState()

    fun openTenantEditor() {
        // The phone comes from current state, so after a load the editor gets the formatted
        // number, or an empty string if formatting failed.
        val action = GapTenantViewFragmentDirections.actionToTenantEditFragment(
            houseId, flatId, currentState.phone, tenantId
        )
        openDirection(action)
    }

    fun refresh() {
        requestTenantData()
    }

    fun openKeyDetails(idKey: Int) {
        val action = GapTenantViewFragmentDirections.actionToGapKeyViewFragment(
            idKey, flatId, tenantId
        )
        openDirection(action)
    }

    fun openKeyRegister() {
        val action = GapTenantViewFragmentDirections.actionToGapKeyRegisterFragment()
            .setFlatNumber(tenantId)
        openDirection(action)
    }

    private fun requestAddress(idHouse: Int) {
        doRequest(
            tenantViewInteractor.fetchHouse(idHouse).toObservable(),
            {
                // Kept in a field as well as in state, though only state is read in this class.
                address = it
                setState(currentState.withAddress(it))
            }, {}
        )
    }

    private fun requestKeyList(idFlat: Int) {
        doRequest(
            tenantViewInteractor.fetchFlatTenants(idFlat),
            { tenants ->
                val items = mutableListOf<DiffItem>()
                // Zero tenants give one placeholder with the empty-keys text. Otherwise each
                // tenant becomes a key item and a text-less placeholder is appended; for example,
                // 2 tenants give 3 items with count 2.
                if (tenants.isEmpty()) {
                    items.add(GapTenantKeyPlaceholderViewState(R.string.gap_tenant_view_empty_keys))
                } else {
                    items.addAll(
                        tenants.map {
                            GapTenantKeyItemViewState(it.id, it.name, it.code, it.greenCount, it.redCount, it.greyCount)
                        }
                    )
                    items.add(GapTenantKeyPlaceholderViewState())
                }
                setState(currentState.withItems(items).withCount(tenants.size))
            },
            {
                // Only replaces items when none are shown yet, so an earlier list survives a
                // failed refresh.
                if (currentState.items.isEmpty()) {
                    setState(currentState.withItems(listOf(GapTenantKeyPlaceholderViewState(R.string.gap_tenant_view_empty_keys))))
                }
            }
        )
    }

    private fun requestTenantData() {
        doRequest(
            tenantViewInteractor.fetchTenant(
                dmhId,
                houseId,
                this.flatId
            ).toObservable(),
            {
                tenantId = it.flatNumber
                // On API 21 and above the number is formatted for region "RU". formatNumber can
                // return null, which becomes an empty string below.
                val formattedNumber =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        PhoneNumberUtils.formatNumber(it.phone, "RU")
                    } else {
                        it.phone
                    }
                setState(currentState.withTenant(it.flatNumber.toString(), formattedNumber ?: "", it.email ?: ""))
                // Both follow-up requests start only after the tenant arrives, each with its own
                // error handling.
                requestAddress(dmhId)
                requestKeyList(this.flatId)
            },
            {
                navigateBack()
            }
        )
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        setState(currentState.withLoading(isLoading))
    }

    sealed class TenantViewEffect

    /**
     * Read from preferences on every access, so a change there affects the next request.
     */
    private val dmhId: Int
        get() = dmhPreferences.getHouseId()
}
