/*
 * Loads calendar days for a set of cameras and exposes them as LiveData state for a calendar
 * dialog. configure must be called first. It sets the camera list, event kinds and player input,
 * seeds the state with the selected date, and starts loadCalendar. loadCalendar picks the DVR or
 * estore request by player input and runs it on the io scheduler. It filters each day's events by
 * the wanted kinds, keeps the qualifying days, sorts them by date and stores them in the state. A
 * failure becomes a ShowErrorMessage action.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import io.swagger.server.CollectionFormats
import io.swagger.server.network.models.UserEstoreCalendarDayStructType
import io.swagger.server.network.models.UserEstoreCalendarGetResponseType
import io.swagger.server.network.repository.UserApiRepository
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.screens.video.PlayerInput

class CalendarViewModel @Inject constructor(
    private val userApiRepository: UserApiRepository,
    private val resourceProvider: ResourceProvider2
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val mutableState = MutableLiveData<CalendarDialogViewState>()
    val state: LiveData<CalendarDialogViewState> = mutableState

    private val mutableActions = MutableLiveData<ScreenAction>()
    val actions: LiveData<ScreenAction> = mutableActions

    /**
     * Set only by configure; reading them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var cameraUidList: ArrayList<String>
    private lateinit var eventKindList: ArrayList<Int>
    lateinit var playerInput: PlayerInput

    fun configure(
        selectedDateTime: DateTime,
        cameraUidList: ArrayList<String>,
        eventKindList: ArrayList<Int>,
        playerInput: PlayerInput
    ) {
        this.cameraUidList = cameraUidList
        this.eventKindList = eventKindList
        this.playerInput = playerInput
        setState(CalendarDialogViewState(selectedDateTime = selectedDateTime))
        loadCalendar()
    }

    /**
     * Assumes configure has already set a state; before that it throws NullPointerException.
     */
    private fun requireState() = state.value!!
    private fun setState(newState: CalendarDialogViewState) {
        mutableState.value = newState
    }

    private fun sendAction(action: ScreenAction) {
        mutableActions.value = action
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }


    /**
     * Can be called again to refresh; each call adds a new subscription and replaces the day list
     * when it answers.
     */
    fun loadCalendar() {
        val observer =
            object : DisposableObserver<UserEstoreCalendarGetResponseType>() {
                override fun onNext(response: UserEstoreCalendarGetResponseType) {
                    // An empty kind list means no filter, so bookmarks count as wanted as well.
                    val needBookmark =
                        eventKindList.isEmpty() || eventKindList.contains(EstoreKinds.EVENT_KIND_BOOKMARK)
                    val dayList = ArrayList<UserEstoreCalendarDayStructType>()
                    for (day in response.days) {
                        // days without a date are skipped
                        if (day.day == null) continue
                        val events = day.events
                        // eventList is a copy used for filtering; it is stored back on the day, so
                        // the dialog marks and enables the day by the same kinds that listed it.
                        var eventList: MutableList<Int>? = events?.toMutableList()

                        // Example: with wanted kinds holding only the bookmark kind, bookmarks
                        // true and events null, events becomes a list holding only the bookmark
                        // kind. If bookmarks are not wanted or the day has none, any bookmark kind
                        // is removed from the events.
                        if (needBookmark && day.bookmarks) {
                            if (eventList == null) {
                                eventList = ArrayList(1)
                            }
                            if (!eventList.contains(EstoreKinds.EVENT_KIND_BOOKMARK)) eventList.add(EstoreKinds.EVENT_KIND_BOOKMARK)
                        } else eventList?.remove(EstoreKinds.EVENT_KIND_BOOKMARK)

                        // With wanted kinds [1, 2] and events [2, 3], events become [2]. An empty
                        // wanted list leaves the events untouched.
                        if (!eventList.isNullOrEmpty() && eventKindList.isNotEmpty()) eventList.retainAll(eventKindList)
                        day.events = eventList
                        // Recorder and SD card inputs list a day whenever it has archive, whatever
                        // its events. Other inputs need at least one event left after filtering.
                        when (playerInput) {
                            PlayerInput.RECORDER, PlayerInput.RECORDER_SD_CARD, PlayerInput.SD_CARD -> {
                                if(day.archive) dayList.add(day)
                            }
                            else -> {
                                if (!eventList.isNullOrEmpty()) dayList.add(day)
                            }

                        }

                    }
                    // Sorts by day in ascending order; a list of zero or one days needs no sort.
                    if (dayList.size > 1) dayList.sortWith(DayComparator())
                    setState(requireState().withDayList(dayList))
                }

                // Every failure shows the same generic text, and the previous day list stays in
                // the state.
                override fun onError(e: Throwable) {
                    sendAction(ScreenAction.ShowErrorMessage(resourceProvider.getString(R.string.error_occurred)))
                }

                override fun onComplete() {}
            }

        // Zone offset at the current instant, converted from milliseconds to minutes; a zone at
        // UTC+3 gives 10800000 / 60000 = 180.
        val utcOffset: Long = requireState().selectedDateTime.zone.getOffset(
            DateTime.now()
                .withZone(DateTimeZone.UTC)
        ) / 60000L
        // The camera UIDs are sent as one comma-separated parameter.
        val collectionFormatsParams = CollectionFormats.CSVParams(cameraUidList)


        val currentDateCalendarRequest = when (playerInput) {
            PlayerInput.RECORDER, PlayerInput.RECORDER_SD_CARD, PlayerInput.SD_CARD -> {
                userApiRepository.userDvrCalendarGet(
                    utcOffset.toInt(),
                    collectionFormatsParams,
                    null
                )
            }
            else -> {
                userApiRepository.userEstoreCalendarGet(
                    utcOffset.toInt(),
                    collectionFormatsParams,
                    null
                )
            }
        }

        // doOnSubscribe raises the loading flag before the request starts. doFinally lowers it
        // after completion, error or disposal.
        disposables.add(
            currentDateCalendarRequest.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setState(requireState().withLoading(true)) }
                .doFinally {
                    setState(requireState().withLoading(false))
                    // Removes the finished observer so repeated loads do not pile up in
                    // disposables.
                    disposables.remove(observer)
                }
                .subscribeWith(observer)
        )
    }

    /**
     * Actions are delivered through the actions LiveData, apart from the view state; the only
     * action is an error message whose text comes from resources.
     */
    sealed class ScreenAction {

        data class ShowErrorMessage(val errorMessage: String) : ScreenAction()
    }
}
