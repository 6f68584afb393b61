/*
 * Declares a lookup of camera-type data by camera UID, delivered as an Observable.
 */
package unnamed

import io.reactivex.Observable
import io.swagger.server.network.models.CameraType

interface CameraTypeRepository {
    fun getCameraType(cameraUid: String): Observable<CameraType>
}
