/*
 * Pairs a device id with an optional load status, parcelable for passing between Android
 * components.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserKeyDevicesType (

    val id: Long = 0L,
    val status: StatusEnum? = null
) : Parcelable {
    /**
    * Values: not_recorded,pending_loading,loaded,pending_deleting,not_supported
    */
    enum class StatusEnum(val value: String){
        NOT_RECORDED("not_recorded"),
        PENDING_LOADING("pending_loading"),
        LOADED("loaded"),
        PENDING_DELETING("pending_deleting"),
        NOT_SUPPORTED("not_supported");

        /**
         * Empty companion object; it lets extension functions be attached to StatusEnum's
         * companion.
         */
        companion object
    }
}
