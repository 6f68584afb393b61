/*
 * Two redirect flags carried as a Parcelable value; each is false unless set.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserFlatDeviceConfigServicesType (

    val isPhoneRedirect: Boolean = false,

    val isSipRedirect: Boolean = false
) : Parcelable
