/*
 * Holds an optional TFOPPhoneType directly under data rather than nested under phone.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CreateTFOPPhoneResponseType(
    val data: TFOPPhoneType? = null
): Parcelable
