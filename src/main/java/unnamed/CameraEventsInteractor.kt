package unnamed

import io.reactivex.Observable
import io.swagger.server.model.ResponseOk
import io.swagger.server.rxapi.UsercamerasApi
import javax.inject.Inject

/**
 * The camera settings' "delete events": POST `{uid}/estore_events/delete_all.json`.
 */
class CameraEventsInteractor @Inject constructor(private val api: UsercamerasApi) {
    fun deleteEvents(cameraUid: String): Observable<ResponseOk> = api.userCamerasEstoreEventDeleteAllPost(cameraUid)
}
