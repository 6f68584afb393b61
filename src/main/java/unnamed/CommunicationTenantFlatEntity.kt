/*
 * Room entity that links a tenant to a flat in a house. The unique index on tenant and flat makes
 * inserting a second row for the same pair conflict.
 */
package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "table_com_user_flats",
    indices = [
        Index(value = ["id_tenant", "id_flat"], unique = true)
    ]
)
data class CommunicationTenantFlatEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "id_tenant") val idTenant: Int,
    @ColumnInfo(name = "id_flat") val idFlat: Long,
    @ColumnInfo(name = "id_house") val idHouse: Int
) {
    companion object
}
