/*
 * Builds the navigation action that carries a tenant id and a flat id. The data class compares
 * actions by both ids, and a new Bundle is built on each getArguments call.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.quadenex.videocomfort.R

/** From the registration form to the new tenant's card (GapTenantViewFragment's arguments). */
object TenantRegistrationDirections {

    fun actionTenantRegistration(idTenant: Int, idFlat: Int): NavDirections =
        ActionTenantRegistration(idTenant, idFlat)

    data class ActionTenantRegistration(val idTenant: Int, val idFlat: Int) : NavDirections {
        override fun getActionId(): Int = R.id.actionTenantRegistration

        override fun getArguments(): Bundle = Bundle().apply {
            // Both ids go in as ints under fixed keys; for example, tenant 12 in flat 3 gives
            // idTenant=12 and idFlat=3.
            putInt("idTenant", idTenant)
            putInt("idFlat", idFlat)
        }
    }
}
