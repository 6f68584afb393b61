/*
 * Requests a streamer token for one camera, by its UID, as an RxJava Observable of the response.
 */
package unnamed

import io.reactivex.Observable
import io.swagger.server.network.models.UserCamerasStreamerTokenGetResponseType

interface CameraStreamerTokenApi {
    fun requestStreamerToken(cameraUid: String): Observable<UserCamerasStreamerTokenGetResponseType>
}
