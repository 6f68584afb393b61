/*
 * Watches connectivity broadcasts and passes each change to keyed listeners, calling onConnected
 * or onDisconnected from the current active-network state. Nothing reaches listeners until
 * register attaches the receiver. unregister both clears the listeners and detaches the receiver,
 * so listeners must be added again after a later register. Adding a listener under an existing key
 * replaces the earlier one.
 */
package ru.quadenex.videocomfort.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import javax.inject.Inject
import ru.quadenex.core.di.scope.ApplicationScope

@ApplicationScope
class NetworkConnectionHelper @Inject constructor(private val context: Context) {

    interface ConnectionListener {
        /** Вызывается, когда устройство подключается к сети */
        fun onConnected()
        /** Вызывается, когда устройство отключается от сети */
        fun onDisconnected()
    }

    private val listeners = mutableMapOf<String, ConnectionListener>()

    private val filter = IntentFilter()

    private val connectionReceiver: BroadcastReceiver
            = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The intent's extras are not read; the state is queried again on every broadcast, so
            // repeated broadcasts for the same state notify listeners again.
            if (isConnected()) {
                listeners.values.forEach { it.onConnected() }
            } else {
                listeners.values.forEach { it.onDisconnected() }
            }
        }
    }

    init {
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
    }

    /**
     * Yields false when the service or the active network info is absent.
     */
    fun isConnected() = (context.getSystemService(Context.CONNECTIVITY_SERVICE)
            as ConnectivityManager?)?.activeNetworkInfo?.isConnected ?: false

    fun register() {
        context.registerReceiver(connectionReceiver, filter)
    }

    fun unregister() {
        listeners.clear()
        // Calling this without a prior register makes unregisterReceiver throw
        // IllegalArgumentException.
        context.unregisterReceiver(connectionReceiver)
    }

    fun addListener(key: String, listener: ConnectionListener) {
        listeners[key] = listener
    }
}
