/*
 * Parcelable user group with addresses (empty by default), an optional account code and name, and
 * an ownership flag defaulting to false.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VCFrontUserGroupType(
    val addresses: List<String> = emptyList(),
    val externalAccountCode: String? = null,
    val isIsOwned: Boolean = false,
    val name: String? = null
) : Parcelable
