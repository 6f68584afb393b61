/*
 * Parcelable model pairing a device ID and device type with that device's key status. Both nested
 * enums turn wire strings back into constants through fromValue, which returns null instead of
 * throwing on unknown input.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DeviceKeyStatusType (
    val deviceId: Long = 0,
    val deviceType: DeviceKeyStatusType.DeviceTypeEnum? = null,
    val status: DeviceKeyStatusType.StatusEnum? = null
) : Parcelable {

    /**
    * Values: videocamera,intercom,barrier
    */
    enum class DeviceTypeEnum(val value: kotlin.String) {
        VIDEOCAMERA("videocamera"),
        INTERCOM("intercom"),
        BARRIER("barrier");
        companion object {
            /**
             * Scans constants in declaration order and returns the first whose value exactly
             * equals search, so "intercom" gives INTERCOM but "Intercom" gives null.
             */
            fun fromValue(search: String?) : DeviceKeyStatusType.DeviceTypeEnum? {
                DeviceKeyStatusType.DeviceTypeEnum.values().toList().forEach {
                    if (it.value == search) {
                        return it
                    }
                }
                // Reached for null or any unlisted string, because no constant's value is null.
                return null
            }
        }
    }
    /**
    * Values: not_recorded,pending_loading,loaded,pending_deleting,not_supported
    */
    enum class StatusEnum(val value: kotlin.String) {
        NOT_RECORDED("not_recorded"),
        PENDING_LOADING("pending_loading"),
        LOADED("loaded"),
        PENDING_DELETING("pending_deleting"),
        NOT_SUPPORTED("not_supported");
        companion object {
            /**
             * Uses the same exact string match, so "pending_loading" yields PENDING_LOADING, and
             * null or unknown strings give null.
             */
            fun fromValue(search: String?) : DeviceKeyStatusType.StatusEnum? {
                DeviceKeyStatusType.StatusEnum.values().toList().forEach {
                    if (it.value == search) {
                        return it
                    }
                }
                return null
            }
        }
    }
}
