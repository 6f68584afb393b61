package unnamed

import com.chuckerteam.chucker.api.ChuckerCollector

/**
 * Holds the app's Chucker collector, registered by App at start, for code that reports network
 * errors outside the Dagger graph.
 */
object CollectorRegistry {

    @JvmStatic
    var collector: ChuckerCollector? = null
        private set

    @JvmStatic
    fun register(collector: ChuckerCollector) {
        this.collector = collector
    }
}
