/*
 * Parcelable envelope whose optional data field wraps a single redirect.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RedirectDataType @JvmOverloads constructor(
    private val data: RedirectDataDataType? = null
) : Parcelable
