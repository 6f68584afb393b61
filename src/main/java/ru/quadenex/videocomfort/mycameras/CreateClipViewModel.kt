/*
 * Drives the clip-creation screen: it reads a camera's fragment ranges, checks that a requested
 * time range overlaps recorded fragments, and only then asks the download repository to build a
 * clip. Every result goes out as an Event on one subject that the view observes. Background work
 * runs on the io scheduler, and results are delivered on the Android main thread. Every
 * subscription is held in one CompositeDisposable until the model is cleared.
 */
package ru.quadenex.videocomfort.mycameras

import com.google.gson.Gson
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.swagger.server.network.models.CameraFragmentType
import javax.inject.Inject
import org.joda.time.DateTimeZone
import ru.quadenex.videocomfort.data.network.response.error.ErrorResponse
import ru.quadenex.videocomfort.screens.video.TimeRange
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import unnamed.FileDownloadRepository
import unnamed.FragmentsInteractor
import unnamed.flatMapMaybeNotEmpty

class CreateClipViewModel @Inject constructor(
    private val clipInteractor: FileDownloadRepository,
    private val fragmentsInteractor: FragmentsInteractor,
    private val gson: Gson
) : ViewModel() {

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
    private var disposables = CompositeDisposable()
    /**
     * A PublishSubject keeps no history, so an observer that subscribes late misses any events
     * sent before it.
     */
    private val eventSubject = PublishSubject.create<Event>()
    val events: Observable<Event> = eventSubject

    // True if any fragment overlaps the requested range
    private fun hasFragmentCovering(range: TimeRange,
                                    fragments: List<CameraFragmentType>): Boolean {

        // Fragment since/till are compared directly with these values, so both must use the same
        // timestamps in seconds.
        val rangeSinceSeconds = range.since / 1000.0
        val rangeTillSeconds = range.till / 1000.0

        // Example: a range of 10000–20000 ms gives 10–20 s. A fragment with since 15 and till 30
        // matches because 10 <= 15 and 20 >= 15. A fragment with since 5 and till 8 fails because
        // 10 > 5 and 10 > 8.
        return fragments.any {
            if (rangeSinceSeconds <= it.since) rangeTillSeconds >= it.since
            else rangeSinceSeconds <= it.till
        }
    }

    /**
     * Loading is sent in doOnSubscribe, which sits above subscribeOn, so it is emitted on an io
     * thread rather than the main thread.
     */
    private fun createClipAndObserve(cameraUid: String, range: TimeRange, digest: Boolean) =
        clipInteractor.createBake(cameraUid, range, digest)
            .doOnSubscribe { eventSubject.onNext(Event.Loading) }
            .subscribeOn(Schedulers.io())

    /**
     * ReadLastFragmentFinished comes only from the completion callback, so it is not sent after
     * ReadLastFragmentError.
     */
    fun readLastFragment(cameraUid: String, timeZone: DateTimeZone) {
        disposables.add(fragmentsInteractor.getFragmentRanges(cameraUid, timeZone)
            .doOnSubscribe { eventSubject.onNext(Event.Loading) }
            .subscribeOn(Schedulers.io())
            .map<Event> { Event.ReadLastFragmentCompleted(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { eventSubject.onNext(it) },
                { eventSubject.onNext(Event.ReadLastFragmentError(it)) },
                { eventSubject.onNext(Event.ReadLastFragmentFinished) }
            ))
    }

    /**
     * Once disposed, the composite disposes any later additions at once, so calls made after
     * clearing do nothing.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun createClip(cameraUid: String, range: TimeRange, digest: Boolean) {
        // Only the first fragment list is used. The fragment list is re-emitted only after the
        // clip Completable finishes, which triggers FragmentsChecked. Because doOnError sits
        // before the clip step, a fragment-fetch failure sends CheckFragmentsError and then also
        // CreateClipError from the subscriber.
        val request = fragmentsInteractor.getFragmentList(cameraUid, range)
            .doOnSubscribe { eventSubject.onNext(Event.Loading) }
            .subscribeOn(Schedulers.io())
            .firstOrError()
            .flatMapMaybeNotEmpty {
                hasFragmentCovering(range, it) && it.isNotEmpty()
            }
            .doOnComplete { eventSubject.onNext(Event.NoFragments) }
            .doOnError { eventSubject.onNext(Event.CheckFragmentsError(it)) }
            // A range with no fragments completes empty: no clip, so no FragmentsChecked.
            .flatMap { createClipAndObserve(cameraUid, range, digest).andThen(io.reactivex.Maybe.just(it)) }
            .observeOn(AndroidSchedulers.mainThread())

        disposables.add(request
            .subscribe(
                { eventSubject.onNext(Event.FragmentsChecked) },
                {
                    // Example: a non-blank "till" message is used as is. If "till" is blank,
                    // "base" is not tried, and the first message of the map is used instead. The
                    // text can still be null.
                    val errorResponse = ErrorResponse.getInstance(gson, it)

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
