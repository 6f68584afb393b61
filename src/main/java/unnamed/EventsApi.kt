/*
 * Declares the network calls for one camera's info and for a filtered, paged list of stored
 * events, each returning an Observable of the response model.
 */
package unnamed

import io.swagger.server.CollectionFormats
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.UserCamerasEstoreEventsGetResponseType
import io.reactivex.Observable
import ru.quadenex.videocomfort.network.cache.EventCache

interface EventsApi {
    fun getCameraInfo (cameraUid: String): Observable<ResponseOkType>
    /**
     * All filter, paging and sort arguments are nullable, and the list filters are passed as CSV
     * parameter collections; only the cache is required.
     */
    fun getEvents (
        eventCache: EventCache,
        since: Double?,
        till: Double?,
        cameraUids: CollectionFormats.CSVParams?,
        cameraGroups: CollectionFormats.CSVParams?,
        eventKinds: CollectionFormats.CSVParams?,
        sources: CollectionFormats.CSVParams?,
        page: Int?,
        perPage: Int?,
        sortOrder: String?
    ): Observable<UserCamerasEstoreEventsGetResponseType>
}
