/*
 * Records the START screen metric and posts Sealed.Empty, and also copies loading changes into the
 * view state. startOnce does this only while the flag is still true. forceStart always does it and
 * clears the flag, so a later startOnce does nothing.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.metrics.`MetricsProperty$Screen`

class ScreenStartViewModel @Inject constructor(private val metrics: CompositeMetrics) :
    BaseMviViewModel<StartViewState, Sealed>() {

    /**
     * true means the next startOnce call will track. Both start paths set it to false after
     * tracking.
     */
    private val started = AtomicBoolean(true)

    private fun trackScreenStart() {
        metrics.trackScreen(`MetricsProperty$Screen`.START)
        postAction(Sealed.Empty)
    }

    fun startOnce() {
        if (started.get()) {
            trackScreenStart()
            started.set(false)
        }
    }

    /**
     * Always tracks and clears the flag, so the onStart that follows does not track again.
     */
    fun forceStart() {
        trackScreenStart()
        started.set(false)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        setState(currentState.copy(isLoading = isLoading))
    }

    override fun createInitialState() = StartViewState()

}
