package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

/**
 * A view model that tells its screen where to go next through [routes]
 * (FingerprintSuggestionFragment observes routes and leaves on [Route.Done]).
 */
abstract class RouteViewModel : ViewModel() {

    sealed class Route {
        /** The screen's work is done: leave it. */
        object Done : Route()
    }

    private val routeData = MutableLiveData<Route?>()

    val routes: LiveData<Route?>
        get() = routeData

    /** Posts a route; observeRoute clears it after delivery, so a new observer does not get it again. */
    protected fun route(route: Route) {
        routeData.value = route
    }

}

/** Calls [onRoute] with each route posted while [owner] is started, once each. */
fun LiveData<RouteViewModel.Route?>.observeRoute(owner: LifecycleOwner, onRoute: (RouteViewModel.Route) -> Unit) {
    observe(owner, Observer { route ->
        if (route != null) {
            (this as? MutableLiveData<RouteViewModel.Route?>)?.value = null
            onRoute(route)
        }
    })
}
