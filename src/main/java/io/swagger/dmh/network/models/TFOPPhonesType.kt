/*
 * Parcelable envelope whose optional data field holds the phone list wrapper.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TFOPPhonesType (

    val data: TFOPPhonesDataType? = null
) : Parcelable
