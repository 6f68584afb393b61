/*
 * Parcelable body of three redirect flags, all defaulting to false, so a no-argument instance has
 * every flag off.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserFlatSettingsType (

    var isAllowCallRedirect: Boolean = false,
    var isPhoneRedirect: Boolean = false,
    var isSipRedirect: Boolean = false
) : Parcelable
