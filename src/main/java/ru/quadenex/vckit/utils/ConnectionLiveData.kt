/*
 * Exposes device connectivity as LiveData of one shared, mutable AppNetworkInfo, and listens to
 * the system only while observed. onActive seeds the connected flag from the active network, then
 * registers a NetworkCallback: the default-network callback from API 24, or below that a request
 * for cellular and Wi-Fi networks. Validated capability changes flow through event, which updates
 * the transport category and connected flag and posts only what changed; onLost clears both.
 * onInactive unregisters the callback stored by the latest registration, so it relies on onActive
 * having run first.
 */
package ru.quadenex.vckit.utils

import android.annotation.TargetApi
import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.net.NetworkCapabilities.TRANSPORT_BLUETOOTH
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_LOWPAN
import android.net.NetworkCapabilities.TRANSPORT_VPN
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.NetworkCapabilities.TRANSPORT_WIFI_AWARE
import android.net.NetworkRequest
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.annotation.StringDef
import androidx.lifecycle.LiveData

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class ConnectionLiveData constructor(context: Context) : LiveData<AppNetworkInfo>() {

    /**
     * Set as a side effect of each getConnectivityManagerCallback call; onInactive unregisters
     * whichever object was stored last.
     */
    private lateinit var connectivityManagerCallback: NetworkCallback
    private val networkRequestBuilder: NetworkRequest.Builder
    private var connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * The single instance that every post sends, so observers hold a reference that later updates
     * mutate.
     */
    private val appNetworkInfo by lazy { AppNetworkInfo() }
    /**
     * Order decides which transport wins when a network has several: event takes the first match,
     * so a network with both Wi-Fi and VPN transports maps to WIFI.
     */
    val transports: List<Int> = listOf(
        TRANSPORT_WIFI,
        TRANSPORT_CELLULAR,
        TRANSPORT_BLUETOOTH,
        TRANSPORT_ETHERNET,
        TRANSPORT_VPN,
        TRANSPORT_WIFI_AWARE,
        TRANSPORT_LOWPAN
    )

    init {
        // Used only below API 24, where it limits the request to networks with a cellular or Wi-Fi
        // transport.
        networkRequestBuilder = NetworkRequest.Builder()
            .addTransportType(TRANSPORT_CELLULAR)
            .addTransportType(TRANSPORT_WIFI)
    }

    private fun event(network: NetworkCapabilities) {
        // Null when the network has none of the listed transports, which maps to OTHER.
        val type = transports.firstOrNull { network.hasTransport(it) }
        val capability = appNetworkInfo.mapToNetworkCapability(type)
        // Posts only when the category changes; setNetworkCapability maps the raw type again
        // before storing it.
        if (!appNetworkInfo.isNetworkCapability(capability)) {
            setNetworkCapability(type)
        }
        // The mapped capability is compared here, so only ETHERNET is excluded
        val connect = network.hasCapability(NET_CAPABILITY_INTERNET)
                && capability != AppNetworkInfo.NetworkCapabilities.ETHERNET
        // Because posting happens only on change, repeated callbacks with the same state emit
        // nothing.
        if (appNetworkInfo.isConnect() != connect) {
            setNetworkConnectedStatus(connect)
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun lollipopNetworkAvailableRequest() {
        connectivityManager
            .registerNetworkCallback(
                networkRequestBuilder.build(),
                getConnectivityManagerCallback()
            )
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun marshmallowNetworkAvailableRequest() {
        connectivityManager
            .registerNetworkCallback(
                networkRequestBuilder.build(),
                getConnectivityManagerCallback()
            )
    }

    /**
     * post=false lets onLost change the category without its own emission, leaving the next post
     * to carry it.
     */
    private fun setNetworkCapability(type: Int?, post: Boolean = true) {
        appNetworkInfo.setNetworkCapability(type)
        if (post)
            // postValue hands the update to the main thread, so this can be called from the
            // callback's thread.
            postValue(appNetworkInfo)
    }

    private fun setNetworkConnectedStatus(connected: Boolean) {
        appNetworkInfo.connect = connected
        postValue(appNetworkInfo)
    }

    private fun updateConnection() {
        val activeNetwork: android.net.NetworkInfo? = connectivityManager.activeNetworkInfo
        // A null active network counts as disconnected; this always posts, even when the flag is
        // unchanged.
        setNetworkConnectedStatus(activeNetwork?.isConnected == true)
    }

    override fun onActive() {
        super.onActive()
        // Seeds the flag and posts once before any callback arrives.
        updateConnection()
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                connectivityManager.registerDefaultNetworkCallback(getConnectivityManagerCallback())
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                marshmallowNetworkAvailableRequest()
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                lollipopNetworkAvailableRequest()
            }
        }
    }

    override fun onInactive() {
        super.onInactive()
        // Throws if onActive never ran, because the lateinit field would still be unset.
        connectivityManager.unregisterNetworkCallback(connectivityManagerCallback)
    }

    private fun getConnectivityManagerCallback() =
        object : NetworkCallback() {

            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                // Networks lacking internet or validation are ignored here, so in event the
                // connect value is false only for ETHERNET.
                if (networkCapabilities.run {
                        hasCapability(NET_CAPABILITY_INTERNET)
                                && hasCapability(NET_CAPABILITY_VALIDATED)
                    }) {
                    event(networkCapabilities)
                }
            }

            override fun onLost(network: Network) {
                // Resets the category to OTHER without posting; the next call posts once with both
                // changes.
                setNetworkCapability(null, false)
                setNetworkConnectedStatus(false)
            }

        }.also {
            connectivityManagerCallback = it
        }

    @StringDef(
        ConnectivityEvent.CHANGE_CAPABILITY,
        ConnectivityEvent.CHANGE_CONNECT
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class ConnectivityEvent {
        companion object {
            const val CHANGE_CAPABILITY = "change_capability"
            const val CHANGE_CONNECT = "change_connect"
        }
    }
}
