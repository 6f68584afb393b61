/*
 * Parcelable device-key data with code, description, device ids, flat id and owner type; deviceIds
 * defaults to an empty list.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CreateCompanyDeviceKeyType(
        var code: String? = null,
        var description: String? = null,
        var deviceIds: List<Int> = emptyList(),
        var flatId: Int = 0,
        var ownerType: Int = 0
) : Parcelable
