/*
 * Parcelable employee update body: both camera lists default to empty rather than null, the three
 * name parts are nullable, and roleId defaults to 0.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UpdateEmployeeType(

    var accessedCameraUids: List<String> = listOf(),

    var cameraGroupIds: List<Int> = listOf(),

    var firstName: String? = null,

    var lastName: String? = null,

    var patronym: String? = null,

    var roleId: Int = 0

) : Parcelable
