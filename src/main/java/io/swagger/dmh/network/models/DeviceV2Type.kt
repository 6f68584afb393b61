/*
 * Describes one device with a string id, an enum-chosen kind, group names, key codes and optional
 * video data; lists default to empty, flags to false, others to null.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DeviceV2Type(

    val cameraId: String? = null,

    val description: String? = null,

    val deviceGroup: List<String> = emptyList(),

    val deviceType: DeviceTypeEnum? = null,

    val entrance: Int = 0,

    val id: String? = null,

    val image: String? = null,

    val interCodes: List<DeviceKeyType> = emptyList(),

    val isIsActive: Boolean = false,

    val isIsFavorite: Boolean = false,

    val model: String? = null,

    val nameByCompany: String? = null,

    val nameByUser: String? = null,

    val serialNumber: String? = null,

    val videoData: VideoDataV2Type? = null
) : Parcelable {

    /**
     * Each constant keeps its lower-case string in value, since the constant names are upper case.
     */
    enum class DeviceTypeEnum(val value: String) {
        VIDEOCAMERA("videocamera"),
        INTERCOM("intercom"),
        BARRIER("barrier");

        /**
         * An empty companion lets extension functions be declared on DeviceTypeEnum itself.
         */
        companion object
    }
}
