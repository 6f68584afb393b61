package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * When each intercom cache table was last filled from the server (unix seconds). tab_name is
 * unique, so inserting a table's time replaces its previous row.
 */
@Dao
interface CacheTimeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(cacheTime: CacheTimeEntity): Long

    @Query("SELECT * FROM table_cache_time WHERE tab_name = :tableName")
    fun getCacheTime(tableName: String): List<CacheTimeEntity>

    @Query("DELETE FROM table_cache_time WHERE tab_name = :tableName")
    fun clear(tableName: String)
}
