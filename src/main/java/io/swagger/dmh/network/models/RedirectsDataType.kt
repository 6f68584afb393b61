/*
 * Parcelable envelope whose optional data field holds the redirects list wrapper.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RedirectsDataType @JvmOverloads constructor(
    private val data: RedirectsDataDataType? = null
) : Parcelable
