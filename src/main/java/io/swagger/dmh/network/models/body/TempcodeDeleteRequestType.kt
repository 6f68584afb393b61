/*
 * Parcelable request body holding one code string, null by default.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TempcodeDeleteRequestType(

    var code: String? = null

) : Parcelable
