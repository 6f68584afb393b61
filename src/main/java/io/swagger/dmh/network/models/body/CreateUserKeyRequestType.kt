/*
 * Parcelable body for creating a user key, where flatId is a Long that defaults to 0.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CreateUserKeyRequestType(
    var code: String? = null,
    var description: String? = null,
    var flatId: Long = 0L,
) : Parcelable
