/*
 * Parcelable request body with optional trunk account fields; port defaults to zero rather than
 * null.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PatchTrunkAccountRequestType (
    var abcNumber: String? = null,
    var host: String? = null,
    var port: Int = 0,
    var sipType: SipTypeEnum? = null,
    var login: String? = null,
     var password: String? = null
) : Parcelable {

    /**
    * Enum SipType
    */
    enum class SipTypeEnum(val value: String) {
        /**
         * Each constant's value holds the lowercase string form of its SIP type.
         */
        VIMS("vims"),
        NGN("ngn");

        companion object
    }
}
