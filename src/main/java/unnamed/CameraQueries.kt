/*
 * Declares two Rx camera lookups by uid, one also pairing the camera with a nullable DateTime.
 */
package unnamed

import io.reactivex.Observable
import io.swagger.server.network.models.CameraType
import kotlin.Pair
import org.joda.time.DateTime

interface CameraQueries {

    fun getCamera(cameraUid: String): Observable<CameraType>

    fun getCameraWithTimestamp(cameraUid: String): Observable<Pair<DateTime?, CameraType>>

}
