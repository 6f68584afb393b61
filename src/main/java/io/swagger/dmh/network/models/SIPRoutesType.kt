/*
 * Wraps a list of SIP routes that defaults to empty, not null.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SIPRoutesType (

    val data:  List<SIPRouteType> = listOf()

    ) : Parcelable
