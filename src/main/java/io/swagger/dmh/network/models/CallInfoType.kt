/*
 * Parcelable pair of lists; each defaults to empty, so omitting one yields no null.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CallInfoType(
    val data: List<FlatSIPType> = emptyList(),
    val phones: List<TFOPPhoneType> = emptyList()
) : Parcelable
