package unnamed

import io.reactivex.Observable
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.UserCamerasEstoreEventsGetResponseType
import org.joda.time.DateTime
import ru.quadenex.videocomfort.network.cache.EventCache

/**
 * A camera's events (implemented by CameraEventsInteractorImpl; used by the video screen's
 * previous/next event buttons and the camera settings' "delete events").
 */
interface CameraEventsInteractor {
    fun getEventsSince(cameraUid: String, since: DateTime, perPage: Int, eventCache: EventCache): Observable<UserCamerasEstoreEventsGetResponseType>
    fun getEventsTill(cameraUid: String, till: DateTime, perPage: Int, eventCache: EventCache): Observable<UserCamerasEstoreEventsGetResponseType>
    fun clearEvents(cameraUid: String): Observable<ResponseOkType>
}
