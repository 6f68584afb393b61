/*
 * Room row for the dev_environments table, also Parcelable. Two environments count as equal only
 * by id, so the name and URLs play no part in equality or hashing.
 */
package ru.quadenex.videocomfort.data.room.entities

import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import kotlinx.android.parcel.Parcelize

@Parcelize
@Entity(tableName = "dev_environments")
class Environment(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    var name: String,
    @ColumnInfo(name = "base_url")
    var baseUrl: String,
    @ColumnInfo(name = "dmh_url")
    var dmhUrl: String): Parcelable {

    /**
     * Two unsaved instances, both with id null, compare equal even when their other fields differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so a subclass instance is never equal to an
        // Environment.
        if (other?.javaClass != Environment::class.java) return false

        other as Environment

        if (id != other.id) return false

        return true
    }

    override fun toString(): String {
        return "Environment(id=$id, name=$name, baseUrl=$baseUrl, dmhUrl=$dmhUrl)"
    }

    /**
     * Matches equals by hashing only the id, and a null id hashes to 0.
     */
    override fun hashCode(): Int {
        return id ?: 0
    }
}
