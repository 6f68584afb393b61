/*
 * Parcelable wrapper around one call-redirect permission flag, which defaults to false.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserFlatDeviceConfigSettingsType (

    val isAllowCallRedirect: Boolean = false
) : Parcelable
