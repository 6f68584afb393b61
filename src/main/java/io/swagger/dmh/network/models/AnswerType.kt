/*
 * Parcelable record pairing a question with its answer and category; id defaults to 0.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AnswerType(
    val answer: String? = null,
    val category: String? = null,
    val id: Int = 0,
    val question: String? = null
) : Parcelable
