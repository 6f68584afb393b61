/*
 * Orders calendar days by their day value, with null days sorting first.
 */
package unnamed

import io.swagger.server.network.models.UserEstoreCalendarDayStructType

class DayComparator<T : UserEstoreCalendarDayStructType> :
    Comparator<T> {
    override fun compare(o1: T, o2: T) = compareValues(o1.day, o2.day)
}
