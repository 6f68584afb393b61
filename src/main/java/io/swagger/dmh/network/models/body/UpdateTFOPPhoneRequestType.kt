/*
 * Parcelable request body carrying a flat id, an optional phone and an optional BLOCKED or ACTIVE
 * state; flatId defaults to 0.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class UpdateTFOPPhoneRequestType(
    val flatId: Int = 0,
    /** Телефон пользователя. */
    val phone: String? = null,
    val state: StateEnum? = null
) : Parcelable {

    /**
     * Values: BLOCKED,ACTIVE
     */
    @Suppress("unused")
    enum class StateEnum(val value: String) {
        /**
         * value is the lowercase string form of each constant.
         */
        BLOCKED("blocked"),
        ACTIVE("active");

        companion object
    }
}
