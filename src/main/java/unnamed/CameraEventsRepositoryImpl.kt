/*
 * Loads camera estore events through UserCamerasApiRepository and stores each response's events in
 * the EventCache that the caller passes in. It also forwards a delete-all-events request for a
 * single camera.
 */
package unnamed

import io.swagger.server.CollectionFormats
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.UserCamerasEstoreEventsGetResponseType
import io.swagger.server.network.repository.UserCamerasApiRepository

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

import ru.quadenex.videocomfort.network.cache.EventCache

class CameraEventsRepositoryImpl @Inject constructor(
    private val userCamerasApiRepository: UserCamerasApiRepository
) : EventsApi {

    override fun getEvents(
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
    ): Observable<UserCamerasEstoreEventsGetResponseType> {
        // observeOn comes before doOnNext, so updateEvents runs on the Android main thread.
        // Caching happens only for emitted responses; errors skip it, and nothing runs until the
        // stream is subscribed.
        return userCamerasApiRepository.userCamerasEstoreEventsGet(
                since, till, cameraUids, cameraGroups, eventKinds, sources, page, perPage, sortOrder
        ).observeOn(AndroidSchedulers.mainThread()).doOnNext { saveEvents(eventCache, it) }
    }

    private fun saveEvents(eventCache: EventCache, type: UserCamerasEstoreEventsGetResponseType) {
        eventCache.updateEvents(type.events, null)
    }

    /**
     * Calls postDeleteAllEstoreEvents for cameraUid and returns its Observable as is, with no
     * thread switch and no cache update.
     */
    override fun getCameraInfo(cameraUid: String): Observable<ResponseOkType> {
        return userCamerasApiRepository.postDeleteAllEstoreEvents(cameraUid)
    }

}
