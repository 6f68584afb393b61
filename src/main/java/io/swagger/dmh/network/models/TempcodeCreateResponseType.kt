/*
 * Wraps one optional TempcodeCreateResponseDataType payload in a Parcelable data class whose data
 * field defaults to null.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TempcodeCreateResponseType(
    val data: TempcodeCreateResponseDataType? = null
) : Parcelable
