/*
 * Carries the parcelable list of services, which is empty rather than null when absent.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ServiceDataDataType(
    val servicesList: List<ServiceType> = listOf()
) : Parcelable {
}
