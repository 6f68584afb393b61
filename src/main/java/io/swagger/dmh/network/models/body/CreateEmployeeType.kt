/*
 * Parcelable request body for a new employee, carrying personal details, a role and camera access.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default, so a no-argument call gives empty lists, null strings and roleId 0.
 */
@Parcelize
data class CreateEmployeeType(
        var accessedCameraUids: List<String> = emptyList(),
        var cameraGroupIds: List<Int> = emptyList(),
        var email: String? = null,
        var firstName: String? = null,
        var lastName: String? = null,
        var password: String? = null,
        var patronym: String? = null,
        var roleId: Int = 0
) : Parcelable
