/*
 * Parcelable redirect entry; isEnabled is a nullable String, not a Boolean.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RedirectType(
    private val flatId: Int=0,
    private val id: Int=0,
    private val isEnabled: String? = null
) : Parcelable
