package unnamed

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
abstract class TenantFlatDao : BaseDao<TenantEntity>() {

    companion object {

        /**
         * Lists each tenant–flat pair of the house with the flat's key count, ordered by flat id.
         * Flats without keys get a NULL key_count from the LEFT JOIN. Rows appear only while the
         * table_tenants cache-time row is under 3600 seconds old: 1000 seconds gives rows, 3700
         * gives none, and no row gives nothing.
         */
        private const val SQL_INSERT_KEYS =
            "SELECT table_tenants.id AS table_tenants_id, table_tenants.phone AS table_tenants_phone, table_tenants.email AS table_tenants_email, table_flats_key_count.id AS table_flats_id, table_flats_key_count.number AS table_flats_number, table_flats_key_count.entrance AS table_flats_entrance, table_flats_key_count.floor AS table_flats_floor, table_flats_key_count.key_count AS key_count FROM table_tenants, table_cache_time JOIN table_com_user_flats JOIN (SELECT table_flats.*, key_count FROM table_flats LEFT JOIN (SELECT table_keys.flat_id as flat_id,  count(table_keys.id) as key_count FROM table_keys GROUP BY table_keys.flat_id) as table_key_counts ON table_flats.id = table_key_counts.flat_id) AS table_flats_key_count ON table_tenants.id = table_com_user_flats.id_tenant AND table_com_user_flats.id_flat = table_flats_key_count.id WHERE     table_com_user_flats.id_house = :idHouse             AND table_cache_time.tab_name = 'table_tenants'             AND CAST(strftime('%s', CURRENT_TIMESTAMP) as integer) - table_cache_time.last_time < 3600 GROUP BY table_tenants_id, table_flats_id ORDER BY table_com_user_flats.id_flat"

        /**
         * Returns the single tenant–flat pair matching all three ids.
         */
        private const val SQL_FETCH_ONE =
            "SELECT table_tenants.id AS table_tenants_id, table_tenants.phone AS table_tenants_phone, table_tenants.email AS table_tenants_email, table_flats.id AS table_flats_id, table_flats.number AS table_flats_number, table_flats.entrance AS table_flats_entrance, table_flats.floor AS table_flats_floor FROM table_tenants JOIN table_com_user_flats JOIN table_flats ON table_tenants.id = table_com_user_flats.id_tenant AND table_com_user_flats.id_flat = table_flats.id WHERE table_tenants.id = :idTenant AND table_flats.id = :idFlat AND table_com_user_flats.id_house = :idHouse"

        /**
         * Prefix search on flat number, phone, phone with a leading '+', or email. Search "79"
         * matches "+79…", and an empty search matches every non-null value.
         */
        private const val SQL_INSERT_TENANTS =
            "SELECT table_tenants.id AS table_tenants_id, table_tenants.phone AS table_tenants_phone, table_tenants.email AS table_tenants_email, table_flats_key_count.id AS table_flats_id, table_flats_key_count.number AS table_flats_number, table_flats_key_count.entrance AS table_flats_entrance, table_flats_key_count.floor AS table_flats_floor, table_flats_key_count.key_count AS key_count FROM table_tenants JOIN table_com_user_flats JOIN (SELECT table_flats.*, key_count FROM table_flats LEFT JOIN (SELECT table_keys.flat_id as flat_id,  count(table_keys.id) as key_count FROM table_keys GROUP BY table_keys.flat_id) as table_key_counts ON table_flats.id = table_key_counts.flat_id) AS table_flats_key_count ON table_tenants.id = table_com_user_flats.id_tenant AND table_com_user_flats.id_flat = table_flats_key_count.id WHERE table_com_user_flats.id_house = :idHouse AND (number LIKE :search || '%' OR phone LIKE :search || '%' OR phone LIKE '+' || :search || '%' OR email LIKE :search || '%') GROUP BY table_tenants_id, table_flats_id"

        /**
         * Clears all tenant–flat links for every house, because there is no WHERE clause.
         */
        private const val SQL_INSERT_FLATS = "DELETE FROM table_com_user_flats"

        /**
         * Without this row, getFlatsWithKeyCount returns nothing.
         */
        private const val SQL_INSERT_CACHE_TIME =
            "DELETE FROM table_cache_time WHERE table_cache_time.tab_name = 'table_tenants'"

    }

    @Query(SQL_INSERT_KEYS)
    abstract fun getFlatsWithKeyCount(idHouse: Int): Flowable<List<TenantWithFlat>>

    @Query(SQL_INSERT_TENANTS)
    abstract fun searchTenantFlats(idHouse: Int, search: String): Single<List<TenantWithFlat>>

    @Query(SQL_FETCH_ONE)
    abstract fun getTenantFlat(idHouse: Int, idTenant: Int, idFlat: Int): Single<TenantWithFlat>

    /**
     * A row with an existing primary key is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTenants(tenants: List<TenantEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertKeys(keys: List<CommunicationTenantFlatEntity>)

    @Query(SQL_INSERT_FLATS)
    abstract fun deleteFlats()

    @Query(SQL_INSERT_CACHE_TIME)
    abstract fun deleteCacheTime()

    /**
     * Tenants, links and the cache timestamp are cleared together so no stale link or timestamp
     * outlives the tenant rows.
     */
    @WorkerThread
    private fun clearAllTenantCaches() {
        deleteTenants()
        deleteFlats()
        deleteCacheTime()
    }

    /**
     * Runs in one transaction, so readers see either the old or the new set. No cache-time row is
     * written here, so getFlatsWithKeyCount stays empty afterwards until one is stored.
     */
    @Transaction
    override fun replaceAll(list: List<TenantEntity>) {
        clearAllTenantCaches()
        insertTenants(list)
        list.forEach { insertKeys(it.idFlat) }
    }

    @Query("DELETE FROM table_tenants")
    abstract fun deleteTenants()

}
