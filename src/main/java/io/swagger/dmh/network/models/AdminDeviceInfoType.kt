/*
 * Immutable Parcelable device record that can be passed inside an Intent or Bundle.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Omitted Int arguments become 0, which cannot be told apart from a real 0; omitted strings and
 * trunkAccount become null.
 */
@Parcelize
data class AdminDeviceInfoType(
    val createdAt: String? = null,
    val description: String? = null,
    val entrance: Int = 0,
    val id: Int = 0,
    val ipAddress: String? = null,
    val login: String? = null,
    val macAddress: String? = null,
    val modelId: Int = 0,
    val modelName: String? = null,
    val nameByCompany: String? = null,
    val nameByUser: String? = null,
    val serialNumber: String? = null,
    val type: Int = 0,
    val trunkAccount: DeviceTrunkAccountType? = null
) : Parcelable
