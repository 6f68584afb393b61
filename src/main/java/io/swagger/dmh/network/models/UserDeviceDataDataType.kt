/*
 * Wraps one optional user device as a parcelable model, null when absent.
 */
package io.swagger.dmh.network.models

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class UserDeviceDataDataType (
    val device : UserDeviceType? = null
): Parcelable
