/*
 * Parcelable row data for one saved account, holding login and password, both defaulting to empty
 * strings.
 */
package ru.quadenex.videocomfort.screens.environment

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import unnamed.DiffItem

@Parcelize
data class EnvironmentRecyclerAccountViewState(
    val login: String = "",
    val password: String = ""
) : DiffItem(), Parcelable
