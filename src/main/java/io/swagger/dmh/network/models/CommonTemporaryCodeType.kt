/*
 * Holds one optional CommonTemporaryCodeDataType payload under data, null by default, as a
 * Parcelable.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CommonTemporaryCodeType(
    val data: CommonTemporaryCodeDataType? = null
): Parcelable
