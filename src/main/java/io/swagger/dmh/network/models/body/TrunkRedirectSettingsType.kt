/*
 * Parcelable pair of phone and SIP redirect flags, both false unless set.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TrunkRedirectSettingsType(

    var isPhoneRedirect: Boolean = false,

    var isSipRedirect: Boolean = false

) : Parcelable
