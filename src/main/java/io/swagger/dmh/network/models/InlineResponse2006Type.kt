/*
 * Parcelable wrapper around optional SIP phone data, null by default.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InlineResponse2006Type(

    val `data`: InlineResponse2006DataType? = null

) : Parcelable
