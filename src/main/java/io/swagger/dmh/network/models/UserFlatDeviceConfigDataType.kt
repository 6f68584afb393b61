/*
 * Parcelable holder pairing optional services and settings objects; both default to null when
 * omitted.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserFlatDeviceConfigDataType (

    val services: UserFlatDeviceConfigDataServicesType? = null,

    val settings: PatchFlatConfigSettingsSettingsType? = null
) : Parcelable
