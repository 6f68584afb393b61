package ru.quadenex.dmh.data.persistence

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import ru.quadenex.dmh.data.persistence.entities.KeyEntity
import unnamed.CacheTimeDao
import unnamed.CacheTimeEntity
import unnamed.CommunicationTenantFlatEntity
import unnamed.DateTimeConverter
import unnamed.DeviceEntity
import unnamed.FlatEntity
import unnamed.HouseCityDao
import unnamed.HouseDao
import unnamed.HouseDao2
import unnamed.HouseEntity
import unnamed.KeyDao
import unnamed.TenantEntity
import unnamed.TenantFlatDao

/**
 * Any change to these entities needs a version bump. Schemas are not exported.
 */
@Database(
        entities = [
            TenantEntity::class,
            FlatEntity::class,
            KeyEntity::class,
            CommunicationTenantFlatEntity::class,
            DeviceEntity::class,
            HouseEntity::class,
            CacheTimeEntity::class],
        version = 3,
        exportSchema = false)
/**
 * Lets Room store the DateTime columns, such as those in KeyEntity.
 */
@TypeConverters(DateTimeConverter::class)
abstract class DmhDatabase : RoomDatabase() {
    abstract fun getProfileDao(): TenantFlatDao
    abstract fun getFlatDao(): CacheTimeDao
    abstract fun getSettingsDao(): HouseDao
    abstract fun getAccessDao(): KeyDao
    abstract fun getNotificationDao(): HouseDao2
    abstract fun getDeviceDao(): HouseCityDao

    companion object
}
