package unnamed

import android.location.Location
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Where the location updates the app asked the fused location provider for arrive
 * (LocationUpdatesBroadcastReceiver): keeps the last one and hands each to its observers.
 */
object LocationHandler {

    private val locations: BehaviorSubject<Location> = BehaviorSubject.create()

    /** The last location received, or null before the first update. */
    @JvmStatic
    val lastLocation: Location?
        get() = locations.value

    @JvmStatic
    fun update(location: Location) {
        locations.onNext(location)
    }

    /** The last location (if any), then each new one. */
    @JvmStatic
    fun updates(): Observable<Location> = locations.hide()
}
