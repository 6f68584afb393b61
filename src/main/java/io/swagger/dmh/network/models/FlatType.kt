/*
 * Parcelable flat record where numeric fields default to zero and only createdAt may be null.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.joda.time.DateTime

@Parcelize
data class FlatType(

    val createdAt: DateTime? = null,

    val entrance: Int = 0,

    val houseId: Int = 0,

    val id: Long = 0,

    val number: Int = 0,

    val floor: Int = 0

    ) : Parcelable
