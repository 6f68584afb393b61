/*
 * Parcelable request body that pairs an optional SIP id with an optional ACTIVE or BLOCKED state.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class UpdateFlatSIPType(
    val sipId: String? = null,
    val state: StateEnum? = null
) : Parcelable {

    /**
     * Values: ACTIVE,BLOCKED
     */
    @Suppress("unused")
    enum class StateEnum(val value: String) {
        /**
         * value holds the lowercase string form of each constant.
         */
        ACTIVE("active"),
        BLOCKED("blocked");

        companion object
    }
}
