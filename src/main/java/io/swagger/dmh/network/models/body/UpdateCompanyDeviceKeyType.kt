/*
 * Parcelable body with nullable description and device ids; flatId and ownerType default to 0.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UpdateCompanyDeviceKeyType(

    var description: String? = null,

    var deviceIds: List<Int>? = null,

    var flatId: Int = 0,

    var ownerType: Int = 0

) : Parcelable
