package ru.quadenex.videocomfort.widget.calendar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import io.swagger.server.network.models.UserEstoreCalendarDayStructType
import org.joda.time.LocalDate
import unnamed.CameraCache

/**
 * One day cell of the archive date picker (CalendarDialog's grid): its date, shown as the day of
 * the month, and nothing for a cell outside the month. CalendarDialog fills it through `data`,
 * `bind`, `setDay` and `clear`.
 */
class CalendarDayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** The date of the cell; null for a cell outside the month shown. */
    var data: LocalDate? = null
        private set

    /** A day the server lists (with its events and archive). */
    fun bind(day: UserEstoreCalendarDayStructType, cache: CameraCache) {
        setDay(day.day)
    }

    /** A day of the month the server does not list: shown, not pickable. */
    fun setDay(date: LocalDate?) {
        data = date
        text = date?.dayOfMonth?.toString() ?: ""
        isEnabled = false
    }

    fun clear() {
        data = null
        text = ""
        isEnabled = false
        isSelected = false
    }
}
