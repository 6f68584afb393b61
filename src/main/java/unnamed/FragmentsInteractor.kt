package unnamed

import io.reactivex.Maybe
import io.reactivex.Observable
import io.swagger.server.network.models.CameraFragmentType
import io.swagger.server.network.models.ResponseCamerasFragmentsGetType
import io.swagger.server.network.models.ResponseOkType
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import ru.quadenex.videocomfort.network.cache.FragmentCache
import ru.quadenex.videocomfort.screens.video.TimeRange

/**
 * A camera's recorded archive fragments (implemented by FragmentsServiceImpl; used by the clip
 * editor, the timeline and camera settings).
 */
interface FragmentsInteractor {
    /** The last recorded fragment's last 30 seconds, in the camera's zone; empty with no archive. */
    fun getFragmentRanges(cameraUid: String, timeZone: DateTimeZone): Maybe<FragmentRange>
    fun loadFragments(fragmentCache: FragmentCache?, cameraUid: String, timeRange: TimeRange): Observable<ResponseCamerasFragmentsGetType>
    fun loadStorageFragments(fragmentCache: FragmentCache?, cameraUid: String, timeRange: TimeRange,
                             remoteStorage: Boolean?): Observable<ResponseCamerasFragmentsGetType>
    fun loadFragmentsFromCache(fragmentCache: FragmentCache?, cameraUid: String, timeRange: TimeRange): Observable<ResponseCamerasFragmentsGetType>
    /** The fragments around a range (widened by thirty minutes each side). */
    fun getFragmentList(cameraUid: String, range: TimeRange): Observable<List<CameraFragmentType>>
    fun deleteFragments(cameraUid: String): Observable<ResponseOkType>

    data class FragmentRange(val since: DateTime, val till: DateTime, val timeZone: DateTimeZone)
}
