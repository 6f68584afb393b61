package unnamed

import io.swagger.server.network.models.CameraFragmentType
import io.swagger.server.network.models.ResponseCamerasFragmentsGetType
import io.swagger.server.network.models.ResponseOkType
import javax.inject.Inject
import org.joda.time.DateTimeZone
import ru.quadenex.videocomfort.network.cache.FragmentCache
import ru.quadenex.videocomfort.screens.video.TimeRange

class FragmentsServiceImpl @Inject constructor(private val fragmentsRepository: CameraFragmentsSource) :
        FragmentsInteractor {

    companion object {
        /**
         * Thirty minutes in milliseconds: 30 * 60 * 1000 = 1,800,000.
         */
        private const val THIRTY_MINUTES = 30 * 60 * 1000L
    }

    override fun getFragmentRanges(cameraUid: String, timeZone: DateTimeZone): hx0<FragmentsInteractor.FragmentRange> {
        return fragmentsRepository.getFragmentTypes(cameraUid, timeZone).n { toFragmentRange(timeZone, it) }
    }

    override fun loadFragments(fragmentCache: FragmentCache?, cameraUid: String, timeRange: TimeRange):
            z21<ResponseCamerasFragmentsGetType> {
        return fragmentsRepository.refreshFragments(fragmentCache, cameraUid, toSeconds(timeRange.since),
                toSeconds(timeRange.till))
    }

    override fun loadStorageFragments(fragmentCache: FragmentCache?, cameraUid: String, timeRange: TimeRange,
            remoteStorage: Boolean?): z21<ResponseCamerasFragmentsGetType> {
        return fragmentsRepository.getRemoteFragmentsWithStorage(fragmentCache, cameraUid, toSeconds(timeRange.since),
                toSeconds(timeRange.till), remoteStorage)
    }

    override fun loadFragmentsFromCache(fragmentCache: FragmentCache?, cameraUid: String, timeRange: TimeRange):
            z21<ResponseCamerasFragmentsGetType> {
        return fragmentsRepository.getCachedFragments(fragmentCache, cameraUid, toSeconds(timeRange.since),
                toSeconds(timeRange.till))
    }

    override fun getFragmentList(cameraUid: String, range: TimeRange): z21<List<CameraFragmentType>> {

        // Widens the window by thirty minutes on each side so fragments crossing the bounds are
        // included, e.g. 10:00–11:00 requests 09:30–11:30.
        return fragmentsRepository.getRemoteFragments(cameraUid,
                toSeconds(range.since-THIRTY_MINUTES), toSeconds(range.till+THIRTY_MINUTES))
            .O { it.extractFragments() }
    }

    private fun ResponseCamerasFragmentsGetType.extractFragments(): List<CameraFragmentType> = this.fragments

    override fun deleteFragments(cameraUid: String): z21<ResponseOkType> {
        return fragmentsRepository.removeFragments(cameraUid, null, null)
    }

    private fun toFragmentRange(timeZone: DateTimeZone, fragment: CameraFragmentType):
            FragmentsInteractor.FragmentRange {
        var since = toDateTime(fragment.since).withZone(timeZone)

        // Starts after the epoch move one second forward before truncation, e.g. 12:00:00.400
        // becomes 12:00:01; an epoch or earlier start stays put.
        if (since.millis > 0) {
            since = since.plusSeconds(1)
        }

        since = since.millisOfSecond().setCopy(0)
        val till = toDateTime(fragment.till).withZone(timeZone).millisOfSecond().setCopy(0)
        // Limit the range to the last 30 seconds of the fragment
        if (till.minusSeconds(30).isAfter(since)) {
            // E.g. since 12:00:01 and till 12:05:00 give since 12:04:30; shorter fragments keep
            // their start.
            since = till.minusSeconds(30)
        }

        return FragmentsInteractor.FragmentRange(since, till, timeZone)
    }
}
