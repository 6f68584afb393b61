/*
 * Room access for house rows: a transactional replace that clears the table and then inserts, plus
 * reads by city and by id. The city read returns rows only while the table_houses entry in the
 * cache-time table is less than 3600 seconds old.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Single

@Dao
abstract class HouseDao2 : BaseDao<HouseEntity>() {

    @Transaction
        override fun replaceAll(list: List<HouseEntity>) {
            // Deleting first, inside the same transaction, means houses absent from the new list
            // do not survive the replace.
            deleteAll()
            insertHouses(list)
        }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
        abstract fun insertHouses(houses: List<HouseEntity>)

    @Query(value = "DELETE FROM table_houses")
        abstract fun deleteAll()

    /**
     * The freshness test uses the current Unix time. A stamp set 3000 seconds ago passes and
     * returns the city's houses. At 3700 seconds the list is empty, and with no cache-time row
     * named table_houses nothing is returned.
     */
    @Query(value = "SELECT table_houses.* FROM " +
            "table_houses, " +
            "table_cache_time WHERE " +
            "    table_houses.column_city = :city " +
            "            AND table_cache_time.tab_name = 'table_houses' " +
            "            AND CAST(strftime('%s', CURRENT_TIMESTAMP) as integer) - table_cache_time.last_time < 3600 ")
    abstract fun getHousesByCity(city: String): Single<List<HouseEntity>>

    @Query("SELECT * FROM table_houses WHERE column_house_id = :id")
    abstract fun getHouseById(id: Int): Single<HouseEntity>

    companion object
}
