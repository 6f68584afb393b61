/*
 * Holds one saved login and password row for the Room table saved_accounts, and can be passed
 * between Android components as a Parcelable.
 */
package ru.quadenex.videocomfort.data.room.entities

import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import kotlinx.android.parcel.Parcelize

/**
 * A null id lets Room generate the key on insert, and environmentId is stored in the column
 * environment_id.
 */
@Parcelize
@Entity(tableName = "saved_accounts")
data class SavedAccount(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val login: String,
    val password: String,
    @ColumnInfo(name = "environment_id")
    val environmentId: Int,
    val timestamp: Long
): Parcelable
