/*
 * Parcelable holder for the optional code record under the field intercode.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TempcodeCreateResponseDataType (

    val intercode: TempCodeType? = null
) : Parcelable
