/*
 * Describes one SIP route: optional number and host, an int id and port defaulting to 0, and an
 * optional type from two lowercase-valued constants.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SIPRouteType (

    val abcNumber:  String? = null,

    val host:  String? = null,

    val id:  Int = 0,

    val port:  Int = 0,

    val sipType:  SIPRouteType.SipTypeEnum? = null

    ) : Parcelable {

    /**
    * Values: VIMS,NGN
    */
    enum class SipTypeEnum(val value: String){
        VIMS("vims"),
        NGN("ngn");

        companion object
        }
}
