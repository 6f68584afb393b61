/*
 * Groups lists of services and settings entries as a Parcelable; omitted lists default to empty,
 * not null.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserFlatDeviceConfigType (

    val services: List<UserFlatDeviceConfigServicesType> = listOf(),

    val settings: List<UserFlatDeviceConfigSettingsType> = listOf()
) : Parcelable
