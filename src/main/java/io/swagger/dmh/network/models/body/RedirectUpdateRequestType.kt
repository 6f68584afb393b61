/*
 * Parcelable request body carrying one redirect flag, false by default.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RedirectUpdateRequestType(

    var isIsEnabled: Boolean = false

) : Parcelable
