/*
 * Defines how to load recorded fragments of a camera between since and till. They can come from a
 * FragmentCache, from the server, or from the server with a remote storage choice. It also removes
 * or refreshes a range and reads fragment types for a time zone. Every call returns an RxJava
 * stream.
 */
package unnamed

import io.swagger.server.network.models.CameraFragmentType
import io.swagger.server.network.models.ResponseCamerasFragmentsGetType
import io.swagger.server.network.models.ResponseOkType
import io.reactivex.Maybe
import io.reactivex.Observable
import org.joda.time.DateTimeZone
import ru.quadenex.videocomfort.network.cache.FragmentCache

interface CameraFragmentsSource {
    /**
     * The cache parameter is nullable, so implementations must accept a null FragmentCache.
     */
    fun getCachedFragments(
        fragmentCache: FragmentCache?,
        cameraUid: String,
        since: Double,
        till: Double
    ): Observable<ResponseCamerasFragmentsGetType>

    fun getRemoteFragments(cameraUid: String, since: Double, till: Double): Observable<ResponseCamerasFragmentsGetType>
    fun getRemoteFragmentsWithStorage(
        fragmentCache: FragmentCache?,
        cameraUid: String,
        since: Double,
        till: Double,
        remoteStorage: Boolean?
    ): Observable<ResponseCamerasFragmentsGetType>

    /**
     * Unlike the fetch methods, both range bounds here are nullable.
     */
    fun removeFragments(cameraUid: String, since: Double?, till: Double?): Observable<ResponseOkType>
    fun refreshFragments(fragmentCache: FragmentCache?, cameraUid: String, since: Double, till: Double): Observable<ResponseCamerasFragmentsGetType>
    fun getFragmentTypes(cameraUid: String, timeZone: DateTimeZone): Maybe<CameraFragmentType>
}
