/*
 * Parcelable list of FlatSIPType records, empty rather than null by default.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FlatSIPsType (

    val data: List<FlatSIPType> = listOf()

) : Parcelable
