package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * TRUNK REDIRECT FLAGS
 *
 * @property isPhoneRedrect phone redirect flag
 * @property isSipRedirect SIP redirect flag
 */
@Parcelize
data class TrunkRedirectType(
    val isPhoneRedrect: Boolean = false,
    val isSipRedirect: Boolean = false
) : Parcelable
