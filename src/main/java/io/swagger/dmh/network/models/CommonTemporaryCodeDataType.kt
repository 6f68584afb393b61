/*
 * Parcelable holder for an untyped intercode value; @RawValue writes it with Parcel.writeValue, so
 * unsupported runtime types fail.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

@Parcelize
data class CommonTemporaryCodeDataType(
    val intercode: @RawValue Any? = null
) : Parcelable
