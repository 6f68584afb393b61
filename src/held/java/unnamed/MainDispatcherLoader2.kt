package unnamed

import kotlinx.coroutines.b

/**
 * Read once on first access; defaults to false when the property is unset.
 */
private val isMainDelayEnabled: Boolean = systemProp("kotlinx.coroutines.main.delay", false)

/**
 * Resolved once, so a later change to the property has no effect.
 */
private val loadedMainDispatcher: Marker2 = loadMainDispatcher()

// Falls back to b.f unless the property is set and the dispatcher is present and a Marker2
private fun loadMainDispatcher(): Marker2 {
    if (!isMainDelayEnabled) {
        return b.f
    }

    val aw = AppDispatchers.getExceptionHandler()
    if (DispatcherChecks.isMissing(aw) || aw !is Marker2) {
        return b.f
    }

    return aw
}

val dispatcher: Marker2 get() = loadedMainDispatcher
