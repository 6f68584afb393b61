/*
 * Creates a Google Play BillingClient on the UI executor and starts its connection, but only after
 * a listener has been set through a(listener), so that call must come before b(). The other
 * overrides return the executors and collaborators passed to the constructor.
 */
package unnamed

import android.content.Context
import androidx.annotation.WorkerThread
import com.android.billingclient.api.BillingClient
import com.yandex.metrica.impl.ob.i
import com.yandex.metrica.impl.ob.j
import com.yandex.metrica.impl.ob.k
import com.yandex.metrica.impl.ob.l
import com.yandex.metrica.impl.ob.m
import com.yandex.metrica.impl.ob.n
import com.yandex.metrica.impl.ob.o
import java.util.concurrent.Executor

class BillingManager(
    private val context: Context,
    private val workerExecutor: Executor,
    private val uiExecutor: Executor,
    billingInfoStorage: n,
    private val billingInfoSender: m,
    private val billingInfoManager: l,
    private val updatePolicy: o
) : k, j {

    private var listener: i? = null

    @WorkerThread
    override fun b() {
        // With no listener set, nothing is built or queued. The listener read here is the one
        // handed to the connection callback, so a later a(listener) call does not affect a
        // connection that has already started.
        listener?.let { listener ->
            uiExecutor.execute(object : BillingTask() {
                override fun runSafely() {
                    val client = BillingClient.newBuilder(context)
                        .setListener(EmptyPurchasesUpdatedListener())
                        .enablePendingPurchases()
                        .build()
                    // The connection listener gets the stored listener, the client it observes and
                    // this manager.
                    client.startConnection(BillingConnectionListener(listener, client, this@BillingManager))
                }
            })
        }
    }

    @Synchronized
    override fun a(listener: i?) {
        this.listener = listener
    }

    override fun a(): Executor = workerExecutor

    override fun c(): Executor = uiExecutor

    override fun d(): m = billingInfoSender

    override fun e(): l = billingInfoManager

    override fun f(): o = updatePolicy
}
