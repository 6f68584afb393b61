/*
 * A Parcelable record of two integer ids and a name; missing ids default to 0 and a missing name
 * to null.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CompanyNameType(
    val id: Int = 0,
    val name: String? = null,
    val vcCompanyId: Int = 0
): Parcelable
