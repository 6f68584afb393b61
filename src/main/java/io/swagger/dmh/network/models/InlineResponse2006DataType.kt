/*
 * Parcelable container holding the list of SIP phone entries, empty by default.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InlineResponse2006DataType(

    val `sipPhones`: List<InlineResponse2006DataSipPhonesType> = emptyList()

) : Parcelable
