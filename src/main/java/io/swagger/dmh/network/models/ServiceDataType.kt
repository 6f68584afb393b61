/*
 * Wraps the optional services payload in a parcelable top-level response envelope.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ServiceDataType(
    val data: ServiceDataDataType? = null
) : Parcelable {
}
