/*
 * Parcelable request body for a device key, linking a code, flat, user and type to a start and end
 * time.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.joda.time.DateTime

@Parcelize
data class CreateDeviceKeyType(
    var code: String? = null,
    var endDate: DateTime? = null,
    var flatId: Int = 0,
    var startDate: DateTime? = null,
    var type: Int = 0,
    var userId: Int = 0
) : Parcelable
