package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A tenant as cached for the house screens. [idFlat] holds the tenant's links to flats; it is not
 * a column of table_tenants but goes to table_com_user_flats in [TenantFlatDao.replaceAll].
 */
@Entity(tableName = "table_tenants")
data class TenantEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var idTenant: Int,
    @ColumnInfo(name = "phone")
    var phone: String?,
    @ColumnInfo(name = "email")
    var email: String?
) {
    @Ignore
    var idFlat: List<CommunicationTenantFlatEntity> = emptyList()

    companion object
}
