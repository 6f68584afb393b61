package unnamed

import androidx.room.Insert
import androidx.room.OnConflictStrategy

/**
 * Base of the intercom cache DAOs (houses, flats, keys, tenants): [TimestampedCache.store] hands a
 * fresh server list to [insert], which replaces the cached rows. A DAO whose rows span more tables
 * (keys with devices, tenants with their flat links) overrides [replaceAll] to clear and refill
 * them in one transaction; the default only upserts.
 */
abstract class BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRows(list: List<@JvmSuppressWildcards T>)

    open fun replaceAll(list: List<@JvmSuppressWildcards T>) {
        insertRows(list)
    }

    fun insert(list: List<@JvmSuppressWildcards T>) {
        replaceAll(list)
    }
}
