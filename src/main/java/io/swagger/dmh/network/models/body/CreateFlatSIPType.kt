/*
 * Parcelable request body linking a flat to a SIP id, with an optional state.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CreateFlatSIPType(
    var flatId: Long = 0L,
    var sipId: String? = null,
    var state: StateEnum? = null
) : Parcelable {

    /**
     * Each constant keeps its lowercase string form in value.
     */
    enum class StateEnum(val value: String) {

        ACTIVE("active"),
        BLOCKED("blocked");

        companion object
    }
}
