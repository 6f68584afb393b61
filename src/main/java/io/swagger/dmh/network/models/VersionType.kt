/*
 * Parcelable wrapper around one optional version string, null by default.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VersionType(
    val version: String? = null
) : Parcelable
