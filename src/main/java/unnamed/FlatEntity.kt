package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows live in table_flats; flatId maps to the primary key column id. houseId tells whose flats
 * are cached, so a cache filled for one house is not read for another.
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
    var floor: Int,
    @ColumnInfo(name = "house_id")
    var houseId: Int = 0
) {

    override fun toString(): String =
        "FlatEntity(id=$flatId, number=$number, entrance=$entrance, floor=$floor, houseId=$houseId)"

    companion object
}
