package unnamed

import io.swagger.server.network.models.EstoreEventType

/**
 * Which events the app shows and caches: those with a kind and both bounds (an event without them
 * can't be placed on the timeline).
 */
object EventFilter {

    @JvmStatic
    fun isAccepted(event: EstoreEventType?): Boolean =
        event != null && event.kind != null && event.begin != null && event.end != null
}
