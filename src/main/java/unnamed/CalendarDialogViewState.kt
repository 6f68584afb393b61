/*
 * Immutable calendar dialog state. Both helpers return a copy with one field changed. The copy is
 * shallow, so states share the same dayList instance, and changing that list shows in each of
 * them.
 */
package unnamed

import io.swagger.server.network.models.UserEstoreCalendarDayStructType
import java.util.ArrayList
import org.joda.time.DateTime

data class CalendarDialogViewState(
    val selectedDateTime: DateTime,
    val isLoading: Boolean = false,
    val dayList: ArrayList<UserEstoreCalendarDayStructType> = ArrayList()
) {
    fun withDayList(dayList: ArrayList<UserEstoreCalendarDayStructType>): CalendarDialogViewState {
        return copy(dayList = dayList)
    }

    fun withLoading(isLoading: Boolean): CalendarDialogViewState {
        return copy(isLoading = isLoading)
    }
}
