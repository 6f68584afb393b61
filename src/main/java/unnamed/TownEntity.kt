/*
 * Room column mapping that holds a city name stored in column_city.
 */
package unnamed

import androidx.room.ColumnInfo

data class TownEntity(
        @ColumnInfo(name = "column_city") val cityName: String
)
