package unnamed

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Single

/**
 * Flats of the chosen house (table_flats). DmhDatabase.getSettingsDao() returns it. Cached flats
 * are read only while the 'table_flats' stamp is under an hour old.
 */
@Dao
abstract class HouseDao : BaseDao<FlatEntity>() {

    @Query(
        "SELECT table_flats.* FROM table_flats, table_cache_time " +
            "WHERE table_cache_time.tab_name = 'table_flats' " +
            "AND CAST(strftime('%s', CURRENT_TIMESTAMP) as integer) - table_cache_time.last_time < 3600 " +
            "ORDER BY table_flats.number"
    )
    abstract fun getCachedFlats(): Single<List<FlatEntity>>

    @Query("SELECT * FROM table_flats WHERE number = :flatNumber")
    abstract fun getFlatByNumber(flatNumber: Int): Single<List<FlatEntity>>

    @Query("DELETE FROM table_flats")
    abstract fun deleteAll()

    /** The flats of one house replace those cached before (another house's flats go). */
    @Transaction
    override fun replaceAll(list: List<FlatEntity>) {
        deleteAll()
        insertRows(list)
    }
}
