/*
 * Parcelable pair of redirect flags, phone and SIP, both false unless set.
 */
package io.swagger.dmh.network.models

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class UserFlatDeviceConfigDataServicesType (
    val isPhoneRedirect : Boolean = false,
    val isSipRedirect : Boolean = false
): Parcelable
