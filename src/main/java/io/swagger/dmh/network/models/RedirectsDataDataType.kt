/*
 * Parcelable list of RedirectType entries, empty by default, wrapped by RedirectsDataType.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RedirectsDataDataType @JvmOverloads constructor(
    private val redirectsList: List<RedirectType> = listOf()
) : Parcelable
