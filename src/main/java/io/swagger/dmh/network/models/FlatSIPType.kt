/*
 * Parcelable record that ties a flat, by flatId and flatNumber, to a sipId, with timestamps and an
 * optional state from StateEnum.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.joda.time.DateTime

@Parcelize
data class FlatSIPType (

    val createdAt: DateTime? = null,

    val deletedAt: DateTime? = null,

    val flatId: Long = 0,

    val flatNumber: Int = 0,

    val id: Long = 0,

    val sipId: String? = null,

    val state: FlatSIPType.StateEnum? = null,

    val updatedAt: DateTime? = null

) : Parcelable {

    /**
    * Values: CREATED,ACTIVE,BLOCKED,DELETED
    */
    enum class StateEnum(val value: String) {
        /**
         * Each constant carries a lowercase string in value, separate from the constant's
         * uppercase name.
         */
        CREATED("created"),
        ACTIVE("active"),
        BLOCKED("blocked"),
        DELETED("deleted");

        companion object
    }

}
