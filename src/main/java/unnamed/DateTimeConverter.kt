/*
 * Room converters store a Joda DateTime as its string and parse it back; null maps to null.
 */
package unnamed

import androidx.room.TypeConverter
import org.joda.time.DateTime

class DateTimeConverter {

    @TypeConverter
    fun dateTimeToString(dataTime: DateTime?): String? {
        return dataTime?.toString()
    }

    @TypeConverter
    fun stringToDateTime(dataString: String?): DateTime? {
        // Empty strings also become null.
        return if (dataString.isNullOrEmpty()) null else DateTime(dataString)
    }


}
