package ru.quadenex.videocomfort.mycameras

import com.google.gson.Gson
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.swagger.server.network.models.CameraFragmentType
import javax.inject.Inject
import org.joda.time.DateTimeZone
import ru.quadenex.videocomfort.data.network.response.error.ErrorResponse
import ru.quadenex.videocomfort.screens.video.TimeRange
import unnamed.BaseViewModel
import unnamed.DateTimeUtils
import unnamed.FileDownloadRepository
import unnamed.FragmentsInteractor
import unnamed.cm
import unnamed.d1
import unnamed.flatMapMaybeNotEmpty
import unnamed.z21

/**
 * Checks that a time range has recorded fragments before asking for a clip, and reports each stage
 * as an Event.
 */
class CreateClipViewModel @Inject constructor(
    private val clipInteractor: FileDownloadRepository,
    private val fragmentsInteractor: FragmentsInteractor,
    private val gson: Gson
) : BaseViewModel() {

    sealed class Event {
        data class ReadLastFragmentCompleted(val fragmentBounds: FragmentsInteractor.FragmentRange) : Event()
        data class ReadLastFragmentError(val throwable: Throwable) : Event()
        data class CreateClipError(val message: String?) : Event()
        data class CheckFragmentsError(val throwable: Throwable) : Event()
        object NoFragments : Event()
        object Loading : Event()
        object ReadLastFragmentFinished : Event()
        object FragmentsChecked : Event()
    }
    /**
     * Every subscription goes in here so onCleared can dispose it with the ViewModel.
     */
    private var disposables: cm = cm()
    /**
     * A PublishSubject holds no history, so events sent before a subscriber attaches are lost.
     */
    private val eventSubject = PublishSubject.create<Event>()
    val events: z21<Event> = eventSubject

    // True if any fragment overlaps the requested range
    private fun hasFragmentCovering(range: TimeRange,
                                    fragments: List<CameraFragmentType>): Boolean {

        // Fragment since/till are compared directly with these values, so both must use the same
        // millisecond timestamps.
        val rangeSinceMillis = DateTimeUtils.toTimestamp(range.since)
        val rangeTillMillis = DateTimeUtils.toTimestamp(range.till)

        return fragments.any {
            // Bounds are inclusive, so touching at one end counts. Range 100..200 with fragment
            // 150..300 passes the first branch (200 >= 150); range 250..400 passes the second (250
            // <= 300).
            if (rangeSinceMillis <= it.since) rangeTillMillis >= it.since
            else rangeSinceMillis <= it.till
        }
    }

    private fun createClipAndObserve(cameraUid: String, range: TimeRange, digest: Boolean) =
        clipInteractor.createClip(cameraUid, range, digest)
            .m { eventSubject.onNext(Event.Loading) }
            .y(Schedulers.io())

    fun readLastFragment(cameraUid: String, timeZone: DateTimeZone) {
        disposables.a(fragmentsInteractor.getLastFragmentBounds(cameraUid, timeZone)
            .e { eventSubject.onNext(Event.Loading) }
            .w(Schedulers.io())
            .n { Event.ReadLastFragmentCompleted(it) }
            .o(d1.a())
            .u(
                { eventSubject.onNext(it) },
                { eventSubject.onNext(Event.ReadLastFragmentError(it)) },
                { eventSubject.onNext(Event.ReadLastFragmentFinished) }
            ))
    }

    override fun onCleared() {
        super.onCleared()
        disposables.d()
    }

    fun createClip(cameraUid: String, range: TimeRange, digest: Boolean) {
        val request = fragmentsInteractor.getFragments(cameraUid, range)
            .r{ eventSubject.onNext(Event.Loading) }
            .k0(Schedulers.io())
            .z()
            .flatMapMaybeNotEmpty {
                hasFragmentCovering(range, it) && it.isNotEmpty()
            }
            .c{ eventSubject.onNext(Event.NoFragments) }
            .d { eventSubject.onNext(Event.CheckFragmentsError(it)) }
            .i{ createClipAndObserve(cameraUid, range, digest) }
            .r(d1.a())

        disposables.a(request
            .w(
                { eventSubject.onNext(Event.FragmentsChecked) },
                {
                    val errorResponse = ErrorResponse.fromThrowable(gson, it)

                    // Prefer the "till" or "base" message, else the first message of any field
                    val text = (errorResponse.getMessage("till")
                        ?: errorResponse.getMessage("base"))
                        ?.takeUnless { it.isBlank() }
                        ?: errorResponse.messages
                            ?.values?.firstOrNull()?.firstOrNull()

                    eventSubject.onNext(Event.CreateClipError(text))
                }
            ))
    }
}
