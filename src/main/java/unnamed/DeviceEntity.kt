/*
 * Room entity for a row of table_devices that ties a device id, type and status to a key id. Two
 * extra fields, deviceName and selected, exist only in memory and are not stored.
 */
package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A key can list a given device id at most once; inserting a duplicate pair violates the index.
 */
@Entity(tableName = "table_devices", indices = [(Index(value = ["id_key", "id_device"], unique = true))])
class DeviceEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,

    @ColumnInfo(name = "id_key")
    var idKey: Int,

    @ColumnInfo(name = "id_device")
    var idDevice: Long,

    @ColumnInfo(name = "device_type")
    var deviceType: String?,

    @ColumnInfo(name = "status")
    var status: String?
) {
    companion object

    @Ignore
    var deviceName: String? = null

    @Ignore
    var selected: Boolean = false

    // Compares only the five stored columns, so deviceName and selected do not affect equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceEntity) return false

        if (id != other.id) return false
        if (idKey != other.idKey) return false
        if (idDevice != other.idDevice) return false
        if (deviceType != other.deviceType) return false
        if (status != other.status) return false

        return true
    }

    // Combines the same five fields with the usual multiply-by-31 scheme.
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + idKey
        result = 31 * result + idDevice.hashCode()
        result = 31 * result + (deviceType?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeviceEntity(id=$id, idKey=$idKey, idDevice=$idDevice, deviceType=$deviceType, status=$status)"
    }
}
