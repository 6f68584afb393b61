/*
 * Room row for table_keys, keyed by id and linked to a house and a flat through plain int ids. The
 * code, type name, description and both ends of the start–end date window may be null. The entity
 * also extends DeviceKeyStatusHolder.
 */
package ru.quadenex.dmh.data.persistence.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import org.joda.time.DateTime
import unnamed.DeviceKeyStatusHolder

/**
 * Room leaves out the device statuses (inherited from DeviceKeyStatusHolder); they are stored as
 * table_devices rows by KeyDao.replaceAll.
 */
@Entity(tableName = "table_keys", ignoredColumns = ["statuses"])
data class KeyEntity(

        @PrimaryKey
        @ColumnInfo(name = "id")
        var id: Int,

        @ColumnInfo(name = "id_house")
        var idHouse: Int,

        @ColumnInfo(name = "type")
        var type: Int,

        @ColumnInfo(name = "type_name")
        var typeName: String?,

        @ColumnInfo(name = "code")
        var code: String?,

        @ColumnInfo(name = "start_date")
        var startDate: DateTime?,

        @ColumnInfo(name = "end_date")
        var endDate: DateTime?,

        @ColumnInfo(name = "flat_id")
        var flatId: Int,

        @ColumnInfo(name = "flat_number")
        var flatNumber: Int,

        @ColumnInfo(name = "owner_type")
        var ownerType: Int,

        @ColumnInfo(name = "description")
        var description: String?

) : DeviceKeyStatusHolder() {

    /**
     * Prints only the constructor fields, in the usual data class format; nothing inherited from
     * DeviceKeyStatusHolder is shown.
     */
    override fun toString(): String {
        return "KeyEntity(id=$id, idHouse=$idHouse, type=$type, typeName=$typeName, code=$code, startDate=$startDate, endDate=$endDate, flatId=$flatId, flatNumber=$flatNumber, ownerType=$ownerType, description=$description)"
    }

    /**
     * An empty companion lets other code add extension members on KeyEntity.Companion.
     */
    companion object

    /**
     * SOURCE retention drops the annotation at compile time, so it is absent from bytecode and
     * reflection.
     */
    @Retention(value = AnnotationRetention.SOURCE)
    annotation class KeyStatus

}
