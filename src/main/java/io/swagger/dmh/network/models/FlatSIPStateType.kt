/*
 * Parcelable holder of a single optional state string, defaulting to null.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FlatSIPStateType (

    val value: String? = null
) : Parcelable
