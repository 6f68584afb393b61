/*
 * Defines a Room table that stores one lastTime value per tab name, where the unique index allows
 * at most one row for each name.
 */
package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "table_cache_time",
    indices = [Index(
        value = ["tab_name"],
        unique = true
    )]
)
/**
 * The id defaults to zero so Room generates it on insert.
 */
data class CacheTimeEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    @ColumnInfo(name = "last_time")
    var lastTime: Long,
    @ColumnInfo(name = "tab_name")
    var tabName: String
) {
    companion object
}
