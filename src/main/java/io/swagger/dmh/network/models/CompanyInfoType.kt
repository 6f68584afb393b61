/*
 * A Parcelable company record in which every field has a default, so any missing value becomes a
 * null string, an empty contacts list or an id of 0.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CompanyInfoType(
    val companyAddress: String? = null,
    val contacts: List<SupportCompanyType> = emptyList(),
    val description: String? = null,
    val id: Long = 0L,
    val logoUrl: String? = null,
    val name: String? = null
): Parcelable
