/*
 * Parcelable request body holding one optional description, null by default.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CreateCompanyTemporaryCodeType(
    var description: String? = null
) : Parcelable
