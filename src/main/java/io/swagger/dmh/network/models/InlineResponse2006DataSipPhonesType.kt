/*
 * Parcelable SIP phone entry with a numeric id, an optional SIP identifier and an optional state.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InlineResponse2006DataSipPhonesType(

    val `id`: Long = 0,

    val `sipId`: String? = null,

    val `state`: FlatSIPState? = null

) : Parcelable {

    /**
    * Values: ACTIVE,BLOCKED
    */
    enum class FlatSIPState(val value: kotlin.String) {
        /**
         * Each constant carries its lowercase string form in value.
         */
        ACTIVE("active"),
        BLOCKED("blocked");

        companion object
    }
}
