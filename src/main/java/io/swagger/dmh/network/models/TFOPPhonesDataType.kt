/*
 * Parcelable list of phone records, empty rather than null by default.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TFOPPhonesDataType (

    val phones: List<TFOPPhoneType> = listOf()
) : Parcelable
