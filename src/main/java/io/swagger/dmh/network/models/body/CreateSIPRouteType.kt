/*
 * Parcelable SIP route request body, where port defaults to 0 and the other fields default to
 * null.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CreateSIPRouteType(
    var abcNumber: String? = null,
    var host: String? = null,
    var port: Int = 0,
    var sipType: SipTypeEnum? = null,
) : Parcelable {

    /**
     * Each SIP type keeps its lowercase string form in value.
     */
    enum class SipTypeEnum(val value: String) {
        VIMS("vims"),
        NGN("ngn");

        companion object
    }
}
