package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.joda.time.DateTime

/**
 * @param flatId ID квартиры, к которой привязан ключ
 * @param flatNumber Номер квартиры, к которой привязан ключ
 */
@Parcelize
data class DeviceKeyType(
    val code: String? = null,
    val endDate: DateTime? = null,
    val id: Int = 0,
    val startDate: DateTime? = null,
    val type: Int = 0,
    val typeName: String? = null,
    val flatId: Int = 0,
    val flatNumber: Int = 0,
    val ownerType: Int = 0,
    val description: String? = null,
    val devices: List<DeviceKeyStatusType> = listOf()
) : Parcelable
