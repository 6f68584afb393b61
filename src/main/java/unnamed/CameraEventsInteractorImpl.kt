/*
 * Builds event requests for one camera through EventsApi. getEventsSince asks for events from a
 * start time up to now in ascending order. getEventsTill passes only an upper time and sorts
 * descending. Both convert times to seconds with negatives clamped to zero, wrap the uid as a CSV
 * parameter and pass the caller's cache and page size with RESPONSE_TYPE.
 */
package unnamed

import io.swagger.server.CollectionFormats
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.UserCamerasEstoreEventsGetResponseType
import io.reactivex.Observable
import javax.inject.Inject
import org.joda.time.DateTime
import ru.quadenex.videocomfort.network.SortOrder
import ru.quadenex.videocomfort.network.cache.EventCache

class CameraEventsInteractorImpl @Inject constructor(
    private val eventsRepository: EventsApi
) : CameraEventsInteractor {
    companion object {
        private const val RESPONSE_TYPE = 1
    }

    /**
     * A null from toSeconds stays null. A negative value such as -12.5 becomes 0.0, while 0.0 and
     * positive values pass unchanged.
     */
    private fun toNonNegativeSeconds(dateTime: DateTime): Double? {
        val seconds = DateTimeUtils.toSeconds(dateTime)
        return if (seconds != null && seconds < 0.0) 0.0 else seconds
    }

    override fun getEventsSince(
        cameraUid: String,
        since: DateTime,
        perPage: Int,
        eventCache: EventCache
    ): Observable<UserCamerasEstoreEventsGetResponseType> {
        // DateTime.now() is evaluated when this method is called, so the upper bound is fixed when
        // the Observable is built, not when it is subscribed.
        return eventsRepository.getEvents(
            eventCache,
            toNonNegativeSeconds(since),
            toNonNegativeSeconds(DateTime.now()),
            CollectionFormats.CSVParams(cameraUid),
            null,
            null,
            null,
            RESPONSE_TYPE,
            perPage,
            SortOrder.ASC.value()
        )
    }

    override fun getEventsTill(
        cameraUid: String,
        till: DateTime,
        perPage: Int,
        eventCache: EventCache
    ): Observable<UserCamerasEstoreEventsGetResponseType> {
        // Unlike getEventsSince, the start argument is null and the sort order is DESC.
        return eventsRepository.getEvents(
            eventCache,
            null,
            toNonNegativeSeconds(till),
            CollectionFormats.CSVParams(cameraUid),
            null,
            null,
            null,
            RESPONSE_TYPE,
            perPage,
            SortOrder.DESC.value()
        )
    }

    override fun clearEvents(cameraUid: String): Observable<ResponseOkType> {
        return eventsRepository.getCameraInfo(cameraUid)
    }
}
