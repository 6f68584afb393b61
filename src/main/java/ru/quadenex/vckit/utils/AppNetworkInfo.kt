/*
 * Holds the current network state as a transport category from a small fixed set plus a connected
 * flag, and maps platform transport or legacy connection codes into that set. Callers pass a raw
 * code to setNetworkCapability, which runs it through mapToNetworkCapability and stores the
 * result; isNetworkCapability and isConnect then read the stored state. The connect flag is
 * internal and is written directly by code in the same module. Before any update the state reads
 * as OTHER and connected.
 */
package ru.quadenex.vckit.utils

import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_BLUETOOTH
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_LOWPAN
import android.net.NetworkCapabilities.TRANSPORT_VPN
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import android.net.NetworkCapabilities.TRANSPORT_WIFI_AWARE
import android.os.Build

import androidx.annotation.IntDef

class AppNetworkInfo {

    /**
     * Only setNetworkCapability writes this field, through mapToNetworkCapability, so it always
     * holds one of the NetworkCapabilities values.
     */
    @NetworkCapabilities
    private var networkCapability: Int = NetworkCapabilities.OTHER
    /**
     * Starts as true, so the state reads as connected until something sets it otherwise.
     */
    internal var connect: Boolean = true

    // Maps an Android transport type (API 23+) or a legacy connection type to a NetworkCapabilities value
    fun mapToNetworkCapability(type: Int?): Int {
        return when {
            // From API 23 the code is read as a NetworkCapabilities transport constant; below that
            // it is read as a ConnectivityManager connection type, which has no Wi-Fi Aware or
            // LoWPAN entry.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                // A null type matches no branch and yields OTHER.
                when (type) {
                    TRANSPORT_WIFI -> NetworkCapabilities.WIFI
                    TRANSPORT_CELLULAR -> NetworkCapabilities.CELLULAR
                    TRANSPORT_BLUETOOTH -> NetworkCapabilities.BLUETOOTH
                    TRANSPORT_ETHERNET -> NetworkCapabilities.ETHERNET
                    TRANSPORT_VPN -> NetworkCapabilities.VPN
                    TRANSPORT_WIFI_AWARE -> NetworkCapabilities.WIFI_AWARE
                    TRANSPORT_LOWPAN -> NetworkCapabilities.LOWPAN
                    else -> NetworkCapabilities.OTHER
                }
            }
            else -> {
                when (type) {
                    ConnectivityManager.TYPE_WIFI -> NetworkCapabilities.WIFI
                    ConnectivityManager.TYPE_MOBILE -> NetworkCapabilities.CELLULAR
                    ConnectivityManager.TYPE_BLUETOOTH -> NetworkCapabilities.BLUETOOTH
                    ConnectivityManager.TYPE_ETHERNET -> NetworkCapabilities.ETHERNET
                    ConnectivityManager.TYPE_VPN -> NetworkCapabilities.VPN
                    else -> NetworkCapabilities.OTHER
                }
            }
        }
    }

    fun isConnect() = connect

    /**
     * Compares against the stored, already mapped value, so pass a NetworkCapabilities constant,
     * not a raw transport code.
     */
    fun isNetworkCapability(type: Int) = networkCapability == type

    fun setNetworkCapability(type: Int?) {
        this.networkCapability = mapToNetworkCapability(type)
    }

    @IntDef(
        NetworkCapabilities.OTHER,
        NetworkCapabilities.WIFI,
        NetworkCapabilities.CELLULAR,
        NetworkCapabilities.BLUETOOTH,
        NetworkCapabilities.ETHERNET,
        NetworkCapabilities.VPN,
        NetworkCapabilities.WIFI_AWARE,
        NetworkCapabilities.LOWPAN
    )
    /**
     * With SOURCE retention the annotation only guides lint checks and is not kept at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class NetworkCapabilities {
        companion object {
            const val OTHER = 0
            const val WIFI = 1
            const val CELLULAR = 2
            const val BLUETOOTH = 3
            const val ETHERNET = 4
            const val VPN = 5
            const val WIFI_AWARE = 6
            const val LOWPAN = 7
        }
    }
}
