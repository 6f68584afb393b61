/*
 * Parcelable body for creating a user, where companyId and flatId default to 0 and every text
 * field defaults to null.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CreateUserType(
    var companyId: Int = 0,
    var email: String? = null,
    var firstName: String? = null,
    var flatId: Int = 0,
    var lastName: String? = null,
    var password: String? = null,
    var patronym: String? = null,
) : Parcelable
