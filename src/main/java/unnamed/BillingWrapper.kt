/*
 * Holds a BillingClient, a Handler that defaults to the main looper, and a set of pending objects.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.BillingClient

class BillingWrapper @JvmOverloads constructor(
    private val billingClient: BillingClient,
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
) {
    private val pendingObjects = mutableSetOf<Any>()
}
