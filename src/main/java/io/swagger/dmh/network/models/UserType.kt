/*
 * Parcelable user record with email, phone, an id defaulting to 0 and an optional list of flats.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserType(
    val email: String? = null,
    val id: Int = 0,
    val phone: String? = null,
    val flats: List<FlatType>? = null
) : Parcelable
