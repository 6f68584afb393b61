/*
 * Parcelable wrapper around optional faq data, null by default.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InlineResponse200Type(

    val `data`: InlineResponse200DataType? = null

) : Parcelable
