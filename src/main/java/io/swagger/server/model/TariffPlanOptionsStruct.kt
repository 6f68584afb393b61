/*
 * Holds option values that Gson maps to and from JSON, each property bound to a snake_case key
 * through its SerializedName annotation.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON stays null
 * rather than becoming false or zero, and callers must treat null as unset. Gson's default
 * settings also leave null properties out when serializing. Only live is a var, so it alone can be
 * reassigned after construction. The data class equals and hashCode compare all properties.
 */
data class TariffPlanOptionsStruct (
    @SerializedName("live") var live: Boolean? = null,
    @SerializedName("archive_minutes") val archiveMinutes: Int? = null,
    @SerializedName("alarms_minutes") val alarmsMinutes: Int? = null,
    @SerializedName("clips_count") val clipsCount: Int? = null,
    @SerializedName("clips_count_total") val clipsCountTotal: Int? = null,
    @SerializedName("share_count") val shareCount: Int? = null,
    @SerializedName("publish_enabled") val publishEnabled: Boolean? = null,
    @SerializedName("alarms_enabled") val alarmsEnabled: Boolean? = null,
    @SerializedName("smart_cdn_enabled") val smartCdnEnabled: Boolean? = null,
    @SerializedName("bookmark_minutes") val bookmarkMinutes: Int? = null,
    @SerializedName("ondemand_live_only") val ondemandLiveOnly: Boolean? = null,
    @SerializedName("is_published") val isPublished: Boolean? = null,
    @SerializedName("is_ondemand_live") val isOndemandLive: Boolean? = null,
    @SerializedName("camera_move_detection") val cameraMoveDetection: Boolean? = null,
    @SerializedName("license_plate_detection") val licensePlateDetection: Boolean? = null,
    @SerializedName("face_detection") val faceDetection: Boolean? = null,
    @SerializedName("people_counter") val peopleCounter: Boolean? = null,
    @SerializedName("low_traffic_mode") val lowTrafficMode: Boolean? = null,
    @SerializedName("low_traffic_style") val lowTrafficStyle: String? = null,
    @SerializedName("max_baked_file_minutes") val maxBakedFileMinutes: Int? = null,
    @SerializedName("max_bitrate") val maxBitrate: Int? = null,
    @SerializedName("replication") val replication: Int? = null
)
