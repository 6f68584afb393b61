/*
 * Describes one parcelable service by id, name, group and status; id defaults to zero and the
 * strings to null.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ServiceType(
    val group: String? = null,
    val id: Int = 0,
    val name: String? = null,
    val status: String? = null
) : Parcelable {
}
