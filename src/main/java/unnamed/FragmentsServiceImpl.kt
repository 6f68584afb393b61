/*
 * Turns camera and time-range requests into calls on CameraFragmentsSource, converting millisecond
 * TimeRange bounds into fractional seconds. Most methods return the source's stream unchanged.
 * getFragmentList widens the window by thirty minutes on each side and unwraps the fragment list.
 * getFragmentRanges turns a fragment into a whole-second FragmentRange in the requested zone.
 */
package unnamed

import io.swagger.server.network.models.CameraFragmentType
import io.swagger.server.network.models.ResponseCamerasFragmentsGetType
import io.swagger.server.network.models.ResponseOkType
import io.reactivex.Maybe
import io.reactivex.Observable
import javax.inject.Inject
import org.joda.time.DateTimeZone
import ru.quadenex.videocomfort.network.cache.FragmentCache
import ru.quadenex.videocomfort.screens.video.TimeRange

class FragmentsServiceImpl @Inject constructor(private val fragmentsRepository: CameraFragmentsSource) :
        FragmentsInteractor {

    companion object {
        /**
         * Thirty minutes in milliseconds, 1,800,000, the padding getFragmentList adds to each end
         * of the range.
         */
        private const val THIRTY_MINUTES = 30 * 60 * 1000L
    }

    override fun getFragmentRanges(cameraUid: String, timeZone: DateTimeZone): Maybe<FragmentsInteractor.FragmentRange> {
        // Mapping over a Maybe means an empty source yields an empty result rather than a range.
        return fragmentsRepository.getFragmentTypes(cameraUid, timeZone).map { toFragmentRange(timeZone, it) }
    }

    override fun loadFragments(fragmentCache: FragmentCache?, cameraUid: String, timeRange: TimeRange):
            Observable<ResponseCamerasFragmentsGetType> {
        return fragmentsRepository.refreshFragments(fragmentCache, cameraUid, toSeconds(timeRange.since),
                toSeconds(timeRange.till))
    }

    override fun loadStorageFragments(fragmentCache: FragmentCache?, cameraUid: String, timeRange: TimeRange,
            remoteStorage: Boolean?): Observable<ResponseCamerasFragmentsGetType> {
        return fragmentsRepository.getRemoteFragmentsWithStorage(fragmentCache, cameraUid, toSeconds(timeRange.since),
                toSeconds(timeRange.till), remoteStorage)
    }

    override fun loadFragmentsFromCache(fragmentCache: FragmentCache?, cameraUid: String, timeRange: TimeRange):
            Observable<ResponseCamerasFragmentsGetType> {
        return fragmentsRepository.getCachedFragments(fragmentCache, cameraUid, toSeconds(timeRange.since),
                toSeconds(timeRange.till))
    }

    override fun getFragmentList(cameraUid: String, range: TimeRange): Observable<List<CameraFragmentType>> {

        // Example: a range from 10:00 to 11:00 asks the source for 09:30 to 11:30, expressed in
        // seconds.
        return fragmentsRepository.getRemoteFragments(cameraUid,
                toSeconds(range.since-THIRTY_MINUTES), toSeconds(range.till+THIRTY_MINUTES))
            .map { it.extractFragments() }
    }

    /**
     * Keeps the milliseconds as the fractional part, e.g. 1500 becomes 1.5.
     */
    private fun toSeconds(millis: Long): Double = millis / 1000.0

    private fun ResponseCamerasFragmentsGetType.extractFragments(): List<CameraFragmentType> = this.fragments

    override fun deleteFragments(cameraUid: String): Observable<ResponseOkType> {
        // Both bounds are passed as null, so the call is not limited to any time range.
        return fragmentsRepository.removeFragments(cameraUid, null, null)
    }

    private fun toFragmentRange(timeZone: DateTimeZone, fragment: CameraFragmentType):
            FragmentsInteractor.FragmentRange {
        var since = DateTimeUtils.toDateTime(fragment.since).withZone(timeZone)

        // Starts after the epoch with a fractional second move one second forward before truncation,
        // e.g. 12:00:00.400 becomes 12:00:01; a whole-second, epoch or earlier start stays put.
        if (since.millis > 0 && since.millis % 1000 != 0L) {
            since = since.plusSeconds(1)
        }

        // Drops the sub-second part; together with the step above, a start after the epoch is
        // rounded up to a whole second.
        since = since.millisOfSecond().setCopy(0)
        // The end is only truncated, never rounded up, e.g. 12:05:30.900 becomes 12:05:30.
        val till = DateTimeUtils.toDateTime(fragment.till).withZone(timeZone).millisOfSecond().setCopy(0)
        // Limit the range to the last 30 seconds of the fragment
        if (till.minusSeconds(30).isAfter(since)) {
            since = till.minusSeconds(30)
        }

        return FragmentsInteractor.FragmentRange(since, till, timeZone)
    }
}
