package unnamed

import androidx.room.ColumnInfo
import androidx.room.Embedded

/**
 * One row of the tenant-flat queries of [TenantFlatDao]: the tenant's columns prefixed
 * `table_tenants_`, the flat's prefixed `table_flats_`, and the number of keys of the flat (null
 * where the flat has none, or where the query does not count them).
 */
data class TenantWithFlat(
    @Embedded(prefix = "table_tenants_")
    val tenant: TenantEntity?,
    @Embedded(prefix = "table_flats_")
    val flat: FlatEntity?,
    @ColumnInfo(name = "key_count")
    val keyCount: Int?
)
