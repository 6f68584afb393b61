/*
 * Shows a bottom-anchored dialog where the user picks a day from a month grid and a 10-minute time
 * slot on a seek bar, then reports the result to the parent fragment. The view model supplies the
 * list of days through its state LiveData, and errors through its actions LiveData. render stores
 * that list and widens the allowed month range. It then redraws the grid with updateCalendar and
 * the selection header with updateHeader. The fields selectedDateTime, month and days hold the
 * shared selection state: onCreate must set the first two before any drawing, and
 * onSaveInstanceState keeps all three across recreation.
 */
package ru.quadenex.videocomfort.widget.calendar

import android.app.Dialog
import android.os.Bundle
import android.text.format.DateUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridLayout
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import io.swagger.server.network.models.UserEstoreCalendarDayStructType
import java.io.Serializable
import java.util.Collections
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import ru.quadenex.core.utils.ViewUtils
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.screens.video.PlayerInput
import ru.quadenex.videocomfort.ui.ReadErrorDialog
import ru.quadenex.videocomfort.ui.ReadErrorDialog.ReadErrorCallback
import unnamed.CalendarArgs
import unnamed.CalendarDialogViewState
import unnamed.CalendarViewModel
import unnamed.CameraCache
import unnamed.DialogArgsBuilder
import unnamed.LifecycleInstaller.LifecycleAware

open class CalendarDialog : DialogFragment(), ReadErrorCallback, View.OnClickListener, LifecycleAware {

    /**
     * Implemented by the parent fragment; the OK button delivers the selected date and time to it,
     * and nothing is delivered if the parent does not implement it.
     */
    interface OnDateSelectedListener {
        fun onDateSelected(selected: DateTime)
    }

    @Inject
    lateinit var cache: CameraCache

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: CalendarViewModel

    /**
     * Stays null until the first render or restore, and header and grid code check for that. The
     * list is searched with Collections.binarySearch, so it must be sorted by COMPARATOR_BY_DAY.
     */
    private var days: List<UserEstoreCalendarDayStructType>? = null
    /**
     * Always the first day of the month currently shown in the grid.
     */
    private var month: LocalDate? = null
    /**
     * Set in onCreate and never null afterwards, which is what every !! on it relies on.
     */
    private var selectedDateTime: DateTime? = null
    private var zone: DateTimeZone? = null
    private var dateFormatter: DateTimeFormatter? = null
    private var timeFormatter: DateTimeFormatter? = null
    private var todayTimeFormatter: DateTimeFormatter? = null
    /**
     * maxMonth and minMonth start at the current month and are only ever widened by setDays, so
     * the current month always stays reachable.
     */
    private var maxMonth = LocalDate.now().withDayOfMonth(1)
    private var minMonth = LocalDate.now().withDayOfMonth(1)
    /**
     * Captured once when the fragment is created, in the default zone rather than in zone.
     */
    private val today = LocalDate.now()

    val args: CalendarArgs
        get() = CalendarArgs(arguments)

    /**
     * Shows the dialog unless a fragment tagged with this class's simple name is already found and
     * visible.
     */
    fun showOnce(fm: FragmentManager) {
        val tag = javaClass.simpleName
        val fragment = fm.findFragmentByTag(tag)
        if (fragment == null || !fragment.isVisible) {
            super.show(fm, tag)
        }
    }

    /**
     * A day cell with bound data selects that day at noon, so the chosen time resets to 12:00
     * (step 72 on the time bar).
     */
    override fun onClick(view: View) {
        if (view.id == R.id.day_view && view is CalendarDayView) {
            val data = view.data
            if (data != null) {
                selectDateTime(data.toDateTime(MIDDAY_TIME, zone))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // viewModelFactory must already be injected here, because the view model is created before
        // anything else.
        viewModel = ViewModelProvider(this, viewModelFactory).get(CalendarViewModel::class.java)

        setStyle(DialogFragment.STYLE_NORMAL, R.style.Venta_Dialog_NoFrame)
        if (savedInstanceState != null) {
            val days = savedInstanceState.getSerializable(DAYS)
            if (days is ArrayList<*>) {
                setDays(days as ArrayList<UserEstoreCalendarDayStructType>)
            }
            selectedDateTime = savedInstanceState.getSerializable(SELECTED) as DateTime
        }
        else {
            selectedDateTime = CalendarArgs(arguments).selected
            // Rounds the initial time up to the next 10-minute slot. For 14:37 the minute of day
            // is 877, the step is 87, and 870 < 877 makes it 88, which gives 14:40. Step 143
            // (23:50) is never raised, so 23:55 stays in the 23:50 slot.
            var step = timeStep()
            if (step < 12 * 12 - 1 && 10 * step < selectedDateTime!!.minuteOfDay) {
                ++step
            }
            setTimeStep(if (step == 12 * 12) step - 1 else step)
        }
        // Every formatter and every day-to-DateTime conversion below uses this zone.
        zone = selectedDateTime!!.zone

        dateFormatter = DateTimeFormat.forPattern(getString(R.string.format_calendar_date)).withZone(zone)
        timeFormatter = DateTimeFormat.forPattern(getString(R.string.format_calendar_time)).withZone(zone)
        todayTimeFormatter = DateTimeFormat.forPattern(getString(R.string.format_calendar_today_time)).withZone(zone)

        month = if (savedInstanceState != null)
            savedInstanceState.getSerializable(MONTH) as LocalDate
        else
            selectedDateTime!!.toLocalDate().withDayOfMonth(1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.cal_dialog, container, false)
    }

    /**
     * Stretches the window to full width with content height and pins it to the bottom of the
     * screen.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.BOTTOM)
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Dismisses even when there is no listening parent or no selection.
        view.findViewById<Button>(R.id.ok).setOnClickListener {
            val parent = parentFragment
            val selected = selectedDateTime
            if (parent is OnDateSelectedListener && selected != null) {
                parent.onDateSelected(selected)
            }
            dismiss()
        }
        // The month arrows jump to a day with data in an adjacent month, not simply to the next
        // calendar month.
        view.findViewById<View>(R.id.prev_month).setOnClickListener { moveToDay(false) }
        view.findViewById<View>(R.id.next_month).setOnClickListener { moveToDay(true) }
        view.findViewById<View>(R.id.cancel).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.todayButton).setOnClickListener { selectDateTime(today.toDateTime(MIDDAY_TIME, zone)) }
        // Only user drags are applied, because updateHeader sets the progress itself and would
        // otherwise feed back into setTimeStep.
        view.findViewById<SeekBar>(R.id.time_bar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    setTimeStep(progress)
                    updateHeader()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Children that are not CalendarDayView are treated as weekday header labels. Index i + 1
        // is the ISO weekday, so child 0 is Monday and child 6 is Sunday.
        val now = DateTime.now()
        val grid = view.findViewById<GridLayout>(R.id.calendar_view)
        val count = grid.childCount

        for (i in 0 until count) {
            val child = grid.getChildAt(i)
            if (child is CalendarDayView) { child.setOnClickListener(this) }
            else {
                (child as TextView).text = now.withDayOfWeek(i + 1).dayOfWeek().asShortText.toUpperCase()
            }
        }

        viewModel.state.observe(viewLifecycleOwner, Observer {
            render(it)
        })

        viewModel.actions.observe(viewLifecycleOwner, Observer {
            handleAction(it)
        })

        // configure runs only on first creation; after recreation the view model's existing state
        // is observed again instead.
        if (savedInstanceState == null) {
            val calendarArgs = CalendarArgs(arguments)
            val input = calendarArgs.serializable(INPUT) as PlayerInput
            val selected = calendarArgs.selected
            val uids = calendarArgs.uids
            val kinds = args.kinds

            viewModel.configure(selected, uids, kinds, input)
        }
    }

    /**
     * Saved so that onCreate can restore them and setDays can rebuild the month bounds.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(DAYS, days as Serializable?)
        outState.putSerializable(MONTH, month)
        outState.putSerializable(SELECTED, selectedDateTime)
    }

    /**
     * Draws from the restored fields before the view model's state is delivered; this needs month,
     * which onCreate has already set.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        updateCalendar()
        updateHeader()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The time bar and time text are touched only after days are loaded. The Today button is
     * hidden, not removed, while today is selected, so the layout does not shift.
     */
    private fun updateHeader() {
        setDaySelected(true)
        requireView().findViewById<TextView>(R.id.date).text = formatSelectedDate()

        if (days != null) {
            requireView().findViewById<SeekBar>(R.id.time_bar).progress = timeStep()
            requireView().findViewById<TextView>(R.id.time).text = formatSelectedTime()
        }

        val todayButton = requireView().findViewById<Button>(R.id.todayButton)
        todayButton.visibility = if (isToday()) View.INVISIBLE else View.VISIBLE

        requireView().findViewById<TextView>(R.id.calendar_year).text= selectedDateTime!!.year.toString()
    }

    /**
     * Acts only when the shown month contains the selected date. The first columnCount children
     * are headers, so day d sits at columnCount - 1 + weekday of the 1st + d - 1. With 7 columns,
     * a month starting on Wednesday (3) and d = 10, that is 7 - 1 + 3 + 9 = 18, the same cell
     * updateCalendar uses.
     */
    private fun setDaySelected(selected: Boolean) {
        if (days != null && month == selectedDateTime!!.toLocalDate().withDayOfMonth(1)) {
            val grid = requireView().findViewById<GridLayout>(R.id.calendar_view)
            val child = grid.getChildAt(
                    grid.columnCount - 1 + selectedDateTime!!.withDayOfMonth(1).dayOfWeek +
                            selectedDateTime!!.dayOfMonth - 1
            )
            child?.isSelected = selected
        }
    }

    /**
     * Widens the arrow range to cover every month in the list. A list reaching back to a March
     * entry (say the 3rd) sets minMonth to March 1.
     */
    private fun setDays(days: ArrayList<UserEstoreCalendarDayStructType>) {
        this.days = days
        for (day in days) {
            val date = day.day
            if (date != null) {
                val monthBegin = date.withDayOfMonth(1)
                if (monthBegin.isBefore(minMonth)) {
                    minMonth = monthBegin
                }
                else if (monthBegin.isAfter(maxMonth)) {
                    maxMonth = monthBegin
                }
            }
        }
    }

    /**
     * Normalises to the first of the month and redraws only when the month actually changes.
     */
    private fun setMonth(monthImmutable: LocalDate) {
        val month = monthImmutable.withDayOfMonth(1)
        if (month != this.month) {
            this.month = month
            updateCalendar()
        }
    }

    /**
     * Picking the already selected day does nothing, so the time set on the bar survives. The old
     * cell is unhighlighted first because setDaySelected locates the cell from the current
     * selectedDateTime.
     */
    private fun selectDateTime(selected: DateTime) {
        if (selected.toLocalDate() != selectedDateTime!!.toLocalDate()) {
            setDaySelected(false)
            setMonth(selected.toLocalDate())
            selectedDateTime = selected
            updateHeader()
        }
    }

    // The time bar works in 10-minute steps
    private fun setTimeStep(step: Int) {
        // Keeps the date and zone. For example, step 88 gives 880 minutes, which is 14:40.
        selectedDateTime = selectedDateTime!!.withTime(10 * step / 60, 10 * step % 60, 0, 0)
    }

    /**
     * true moves forward and false moves back. Nothing happens unless the selected day is itself
     * in the list, because the search starts from its index.
     */
    private fun moveToDay(direction: Boolean) {
        if (days != null && !days!!.isEmpty()) {
            // A blank record used only as a search key; the comparator reads only its day.
            val key = UserEstoreCalendarDayStructType()
            key.day = selectedDateTime!!.toLocalDate()

            val index = Collections.binarySearch(days, key, UserEstoreCalendarDayStructType.COMPARATOR_BY_DAY)
            if (index >= 0) {
                var newDay: LocalDate? = null

                if (direction) {
                    // Since the list is sorted, the first later entry in a different month is the
                    // earliest day with data in the next month.
                    var i = index + 1
                    while (i < days!!.size) {
                        val day = days!![i].day
                        if (day != null &&
                                (day.year != selectedDateTime!!.year ||
                                        day.monthOfYear != selectedDateTime!!.monthOfYear)) {
                            newDay = day
                            break
                        }
                        ++i
                    }

                }
                else {
                    // Finds the first earlier entry in another month, then walks back while the
                    // month stays the same. With [Mar 3, Mar 20, Apr 5] and Apr 5 selected, it
                    // reaches Mar 20, then Mar 3, stops at i = -1, and picks Mar 3.
                    var i = index - 1
                    while (i >= 0) {
                        var day = days!![i].day
                        if (day != null &&
                                (day.year != selectedDateTime!!.year ||
                                        day.monthOfYear != selectedDateTime!!.monthOfYear)) {
                            // Walk back to the earliest day of that month
                            do {
                                --i
                                if (day != null) newDay = day
                                if (i < 0) {
                                    break
                                }
                                day = days!![i].day
                            } while (day == null || newDay == null ||
                                    (day.year == newDay.year && day.monthOfYear == newDay.monthOfYear))
                            break
                        }
                        --i
                    }
                }

                if (newDay != null) {
                    selectDateTime(newDay.toDateTime(MIDDAY_TIME, zone))
                }
            }
        }
    }

    /**
     * Returns null when days are not loaded yet or no entry matches the key's day.
     */
    private fun findDay(key: UserEstoreCalendarDayStructType): UserEstoreCalendarDayStructType? {
        var result: UserEstoreCalendarDayStructType? = null

        if (days != null) {
            val index = Collections.binarySearch(days, key, UserEstoreCalendarDayStructType.COMPARATOR_BY_DAY)
            if (index >= 0) {
                result = days!![index]
            }
        }

        return result
    }

    /**
     * Upper-cases only the text before the first comma. If the pattern produced "mon, 5 mar", the
     * result would be "MON, 5 mar"; text without a comma is returned unchanged.
     */
    private fun formatSelectedDate(): String {
        val str = selectedDateTime!!.toString(dateFormatter)
        var commaPos = str.indexOf(',')
        return if (commaPos == -1) str
        else str.substring(0, commaPos).toUpperCase() + str.substring(commaPos)
    }

    private fun formatSelectedTime(): String {
        // Uses the separate today pattern when the selection falls on the captured today.
        return selectedDateTime!!.toString(if (isToday()) todayTimeFormatter else timeFormatter)
    }

    private fun isToday(): Boolean {
        return today == selectedDateTime!!.toLocalDate()
    }

    /**
     * Floors to the slot, so 14:37 gives 87.
     */
    private fun timeStep(): Int {
        return selectedDateTime!!.minuteOfDay / 10
    }

    /**
     * Each arrow is enabled only while another month with data lies in its direction.
     */
    private fun updateCalendar() {
        val month = this.month!!
        ViewUtils.setViewsEnabled(
                month.isAfter(minMonth),
                requireView().findViewById<ImageButton>(R.id.prev_month))
        ViewUtils.setViewsEnabled(
                month.isBefore(maxMonth),
                requireView().findViewById<ImageButton>(R.id.next_month))

        // With no year and no month day, formatDateTime yields just the month name, and its first
        // letter is then capitalised.
        val text = DateUtils.formatDateTime(context, month.toDateTime(MIDDAY_TIME, zone)!!.millis,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_NO_MONTH_DAY)
        requireView().findViewById<TextView>(R.id.calendar_month).text =
                if (text.length > 1) text.substring(0, 1).toUpperCase() + text.substring(1) else text.toUpperCase()

        val key = UserEstoreCalendarDayStructType()
        val grid = requireView().findViewById<GridLayout>(R.id.calendar_view)
        // Maps day 1 to the cell after the header row, shifted by the month's first weekday. Cells
        // between first and last are days, and the others are cleared.
        val first = grid.columnCount + month.dayOfWeek - 1
        val last = first + month.dayOfMonth().maximumValue - 1
        val count = grid.childCount
        for (i in grid.columnCount until count) {
            val child = grid.getChildAt(i)
            if (child is CalendarDayView) {
                if (i in first..last) {
                    val date = month.withDayOfMonth(i - first + 1)
                    key.day = date
                    val dayData = findDay(key)
                    if (dayData != null) {
                        child.bind(dayData, cache)
                        val playerInput = viewModel.playerInput

                        // Recorder and SD-card inputs enable every day that has data; any other
                        // input enables a day only when it lists events.
                        when (playerInput) {
                            PlayerInput.RECORDER,
                            PlayerInput.RECORDER_SD_CARD,
                            PlayerInput.SD_CARD -> {
                                child.isEnabled = true
                            }

                            else -> {
                                val events = dayData.events
                                child.isEnabled = (events != null && !events.isEmpty())
                            }
                        }
                    }
                    else {
                        child.setDay(date)
                    }
                    // No cell is highlighted until days have been loaded.
                    child!!.isSelected = (days != null && date == selectedDateTime!!.toLocalDate())
                }
                else {
                    child.clear()
                }
            }
        }
    }

    /**
     * Part of ReadErrorCallback; closing the error dialog closes the calendar too.
     */
    override fun onErrorDismissed() {
        dismiss()
    }

    /**
     * Every state emission replaces the day list, widens the month range and redraws the grid and
     * header.
     */
    private fun render(viewState: CalendarDialogViewState) {
        requireView().findViewById<View>(R.id.loadingFrameLayout).visibility =
                if (viewState.isLoading) View.VISIBLE else View.GONE

        setDays(viewState.dayList)
        updateCalendar()
        updateHeader()
    }

    /**
     * The error dialog is shown in the child fragment manager, and showOnce prevents duplicates.
     */
    private fun handleAction(action: CalendarViewModel.ScreenAction) {
        when (action) {
            is CalendarViewModel.ScreenAction.ShowErrorMessage -> {
                val errorMessage = DialogArgsBuilder().setMessage(action.errorMessage)
                ReadErrorDialog()
                    .withArgs(errorMessage)
                    .showOnce(childFragmentManager)
            }
        }
    }

    companion object {

        private const val DAYS = "DAYS"
        private const val MONTH = "MONTH"
        private const val SELECTED = "SELECTED"
        private const val INPUT = "PLAYER_INPUT"

        /**
         * Days are turned into DateTimes at noon, a time that exists on every date even when a
         * zone change skips midnight.
         */
        private val MIDDAY_TIME = LocalTime(12, 0)
    }

    /**
     * Replaces the fragment arguments and returns this for chaining; call it before the dialog is
     * shown.
     */
    fun withCalendarArgs(args: CalendarArgs): CalendarDialog {
        arguments = args.bundle()

        return this
    }

    /**
     * Part of ReadErrorCallback; it reloads through the view model, and the result arrives through
     * the state observer.
     */
    override fun read() {
        viewModel.loadCalendar()
    }
}
