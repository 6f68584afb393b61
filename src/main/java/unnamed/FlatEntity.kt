package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows live in table_flats; flatId maps to the primary key column id.
 */
@Entity(tableName = "table_flats")
data class FlatEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val flatId: Long,
    @ColumnInfo(name = "number")
    val number: Int,
    @ColumnInfo(name = "entrance")
    var entrance: Int,
    @ColumnInfo(name = "floor")
    var floor: Int
) {

    override fun toString(): String =
        "FlatEntity(id=$flatId, number=$number, entrance=$entrance, floor=$floor)"

    companion object
}
