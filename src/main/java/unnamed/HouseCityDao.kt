/*
 * A Room query listing each distinct city among cached houses.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Single

@Dao
interface HouseCityDao {
    /**
     * Rows appear only while the cache time stored for table_houses is under 3600 seconds old. A
     * stale or missing cache time yields an empty list.
     */
    @Query(
        "SELECT DISTINCT table_houses.column_city " +
                "FROM table_houses, table_cache_time " +
                "WHERE table_cache_time.tab_name = 'table_houses'" +
                "             AND CAST(strftime('%s', CURRENT_TIMESTAMP) as integer) - table_cache_time.last_time < 3600 "
    )
    fun observeCities(): Single<List<TownEntity>>
}
