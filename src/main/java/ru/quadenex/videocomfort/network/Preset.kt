/*
 * Parcelable name and title pair; by default it is not default and is enabled.
 */
package ru.quadenex.videocomfort.network

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Preset(
    val name: String?,
    val title: String?,
    val isDefault: Boolean = false,
    val isEnabled: Boolean = true
) : Parcelable
