/*
 * Parcelable record tying a user id to a flat id, with master and call-redirect flags; ids default
 * to 0L.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserFlatType (

    val isAllowCallRedirect: Boolean = false,

    val flatId: Long = 0L,

    val isFlatMaster: Boolean = false,

    val id: Long = 0L,

    val userId: Long = 0L
) : Parcelable
