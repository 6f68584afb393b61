/*
 * A billing purchases listener that ignores every update, including the result and a possibly null
 * purchase list.
 */
package unnamed

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

class EmptyPurchasesUpdatedListener: PurchasesUpdatedListener {
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
    }
}
