/*
 * Holds one optional UserGroupType under data, null by default, as a Parcelable.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CompanyMetaType(
    val data: UserGroupType? = null
): Parcelable
