/*
 * Room DAO for keys and their devices in table_keys and table_devices. replaceAll rebuilds both
 * tables in one transaction from a list of keys, turning each key's statuses into device rows. The
 * queries read keys back as KeyWithDevices by house, by search prefix, by id or by flat.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.reactivex.Flowable
import io.reactivex.Single
import ru.quadenex.dmh.data.persistence.entities.KeyEntity

@Dao
abstract class KeyDao : BaseDao<KeyEntity>() {

    companion object {
        private const val TABLE_KEYS = "table_keys"
        private const val TABLE_DEVICES = "table_devices"
        private const val TABLE_CACHE_TIME = "table_cache_time"
    }

    /**
     * Returns keys only while the table_cache_time row for table_keys is under 3600 seconds old;
     * otherwise the list is empty. Keys with flat_number 0 or below are skipped, and the rest are
     * sorted by flat number.
     */
    @Transaction
    @Query(value =
        "SELECT $TABLE_KEYS.* from $TABLE_KEYS, $TABLE_CACHE_TIME " +
        "WHERE $TABLE_KEYS.id_house = :idHouse " +
        "AND $TABLE_KEYS.flat_number > 0 " +
        "AND $TABLE_CACHE_TIME.tab_name = '$TABLE_KEYS' " +
        "AND CAST(strftime('%s', CURRENT_TIMESTAMP) as integer) - " +
        "$TABLE_CACHE_TIME.last_time < 3600 ORDER BY $TABLE_KEYS.flat_number")
    abstract fun getKeysForHouse(idHouse: Int): Flowable<List<KeyWithDevices>>

    /**
     * Matches flat numbers that start with search; for example, search 12 finds flats 12 and 120.
     */
    @Transaction
    @Query(value =
        "SELECT * FROM $TABLE_KEYS WHERE $TABLE_KEYS.id_house = :idHouse AND $TABLE_KEYS.flat_number > 0 " +
        "AND ($TABLE_KEYS.flat_number LIKE :search || '%')")
    abstract fun searchKeys(idHouse: Int, search: String): Single<List<KeyWithDevices>>

    @Transaction
    @Query(value = "SELECT * FROM $TABLE_KEYS WHERE $TABLE_KEYS.id = :idKey")
    abstract fun getKeyById(idKey: Int): Single<KeyWithDevices>

    @Transaction
    @Query(value = "SELECT * FROM $TABLE_KEYS WHERE $TABLE_KEYS.flat_id = :idFlat")
    abstract fun getKeysByFlat(idFlat: Int): Single<List<KeyWithDevices>>

    @Update
    abstract fun updateKey(key: KeyEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertKeys(list: List<KeyEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertDevices(list: List<DeviceEntity>)

    @Transaction
    override fun replaceAll(list: List<KeyEntity>) {
        deleteAllKeys()
        deleteAllDevices()
        insertKeys(list)
        val devicesList: MutableList<DeviceEntity> = mutableListOf()
        list.forEach {
            it.statuses.forEach { statusDto ->
                devicesList.add(
                    DeviceEntity(
                        idKey = it.id,
                        idDevice = statusDto.deviceId,
                        deviceType = statusDto.deviceType?.value,
                        status = statusDto.status?.value
                    )
                )
            }
        }
        insertDevices(list = devicesList)
    }

    @Query(value = "DELETE FROM $TABLE_KEYS WHERE $TABLE_KEYS.id = :idKey")
    abstract fun deleteKey(idKey: Int)

    @Query(value = "DELETE FROM $TABLE_KEYS")
    abstract fun deleteAllKeys()

    @Query(value = "DELETE FROM $TABLE_DEVICES")
    abstract fun deleteAllDevices()
}
