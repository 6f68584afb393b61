/*
 * Room table of houses keyed by id, stored as column_house_id; only id and city get explicit
 * column names.
 */
package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "table_houses",
    indices = [Index(value = ["column_house_id"], unique = true)]

)
data class HouseEntity(
    @PrimaryKey
    @ColumnInfo(name = "column_house_id")
    var id: Int,
    var rfId: Int,
    var mRefId: Int,
    var addressCode: String,
    @ColumnInfo(name = "column_city")
    var city: String,
    var street: String,
    var buildingNumber: String,
    var createdAt: String,
    var deviceCount: Int
) {
    /**
     * Empty companion, available as a target for extension functions.
     */
    companion object
}
