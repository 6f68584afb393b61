/*
 * Holds an optional TFOPPhoneType nested under phone, null by default, as a Parcelable.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CreateTFOPPhoneResponseDataType(
    val phone: TFOPPhoneType? = null
): Parcelable
