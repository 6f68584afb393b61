/*
 * Holds one calendar day with its date, a list of event ids and two flags. The companion
 * comparator orders days by date.
 */
package io.swagger.server.network.models

import java.io.Serializable
import java.util.Comparator
import org.joda.time.LocalDate

data class UserEstoreCalendarDayStructType(
    var day: LocalDate? = null,
    var events: List<Int>? = null,
    val bookmarks: Boolean = false,
    val archive: Boolean = false
): Serializable {
    companion object {
        // Days without a date sort before dated ones
        val COMPARATOR_BY_DAY = Comparator<UserEstoreCalendarDayStructType> { o1, o2 ->
            val day1 = o1.day
            val day2 = o2.day
            // Two undated days compare equal, so a stable sort keeps them in their input order.
            if(day1 == null && day2 == null) 0
            else if(day1 != null && day2 == null) 1
            else if(day1 == null && day2 != null) -1
            else day1!!.compareTo(day2)
        }
    }
}
