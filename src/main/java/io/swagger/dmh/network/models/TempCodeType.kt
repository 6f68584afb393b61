/*
 * Parcelable record of a code with optional Joda start and end times and a kind that is either
 * temporary or constant.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.joda.time.DateTime

@Parcelize
data class TempCodeType (

    val code: String? = null,

    val endDate: DateTime? = null,

    val id: Int = 0,

    val interCodeType: InterCodeTypeEnum? = null,

    val startDate: DateTime? = null
) : Parcelable {

    /**
     * Values: temporary,constant
     */
    enum class InterCodeTypeEnum(val value: String) {
        /**
         * value holds the lowercase string for each kind.
         */
        TEMPORARY("temporary"),
        CONSTANT("constant");

        companion object
    }
}
