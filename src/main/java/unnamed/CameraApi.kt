/*
 * Requests a camera's status and its current time by camera uid, as Rx streams.
 */
package unnamed

import io.reactivex.Observable
import io.swagger.server.network.models.ResponseOkType
import org.joda.time.DateTime

interface CameraApi {
    fun getCameraStatus(cameraUid: String): Observable<ResponseOkType>
    fun getCameraTime(cameraUid: String): Observable<DateTime>
}
