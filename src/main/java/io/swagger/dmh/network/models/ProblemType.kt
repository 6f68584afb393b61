/*
 * Parcelable problem payload: an optional message plus ProblemMetaType entries, empty list by
 * default.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProblemType(
    private val message: String? = null,
    private val metas: List<ProblemMetaType> = listOf()
) : Parcelable
