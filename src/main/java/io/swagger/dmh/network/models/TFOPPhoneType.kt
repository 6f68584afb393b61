/*
 * Parcelable record of one phone tied to a flat id, with an optional blocked-or-active state.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TFOPPhoneType (

    val flatId: Long = 0,

    val id: Long = 0,

    val phone: String? = null,

    val state: StateEnum? = null
) : Parcelable {

    /**
     * Values: blocked,active
     */
    enum class StateEnum(val value: String) {
        /**
         * value keeps the lowercase string form of each state.
         */
        BLOCKED("blocked"),
        ACTIVE("active");

        companion object
    }
}
