package io.swagger.server.model

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * property null. The generated toString and equals cover every property, the tokens included.
 * scheduled_state has no fixed type, so Gson builds it from maps, lists, strings, booleans and
 * numbers, with numbers read as Double.
 */
data class Camera (
    /* Unique camera identifier */
    @SerializedName("uid")
    val uid: String? = null,

    /* Camera kind: violet or rose */
    @SerializedName("kind")
    val kind: KindEnum? = null,

    /* Serial number */
    @SerializedName("sn")
    val sn: String? = null,

    /* Camera IP address */
    @SerializedName("ip")
    val ip: String? = null,

    /* Camera name */
    @SerializedName("name")
    val name: String? = null,

    /* Identifier of the DVR device */
    @SerializedName("dvr_id")
    val dvrId: Long? = null,

    /* Channel identifier on the DVR device */
    @SerializedName("dvr_camera_id")
    val dvrCameraId: Int? = null,

    /* Physical address of camera */
    @SerializedName("address")
    val address: String? = null,

    /* Common camera stream */
    @SerializedName("proto_url")
    val protoUrl: String? = null,

    /* HTTP stream endpoint */
    @SerializedName("proto_http_url")
    val protoHttpUrl: String? = null,

    /* HTTPS stream endpoint */
    @SerializedName("proto_https_url")
    val protoHttpsUrl: String? = null,

    /* RTMP stream endpoint */
    @SerializedName("rtmp_url")
    val rtmpUrl: String? = null,

    /* RTSP stream endpoint */
    @SerializedName("rtsp_url")
    val rtspUrl: String? = null,

    /* MP4 stream endpoint */
    @SerializedName("mp4_url")
    val mp4Url: String? = null,

    /* Camera MAC address */
    @SerializedName("mac")
    val mac: String? = null,

    /* Camera model */
    @SerializedName("model")
    val model: String? = null,

    /* Equipment vendor */
    @SerializedName("vendor")
    val vendor: String? = null,

    /* Agent application version */
    @SerializedName("agent_version")
    val agentVersion: String? = null,

    /* Firmware version */
    @SerializedName("firmware_version")
    val firmwareVersion: String? = null,

    /* Whether the camera is online */
    @SerializedName("is_online")
    val isOnline: Boolean? = null,

    /* Whether the camera is alive */
    @SerializedName("is_alive")
    val isAlive: Boolean? = null,

    @SerializedName("screenshot")
    val screenshot: CameraScreenshots? = null,

    /* Camera registration date, unix timestamp */
    @SerializedName("registered_at")
    val registeredAt: Double? = null,

    /* Camera last update date, unix timestamp */
    @SerializedName("updated_at")
    val updatedAt: Double? = null,

    /* Token for the incoming stream */
    @SerializedName("streamer_token")
    val streamerToken: String? = null,

    /* Token for the outbound stream */
    @SerializedName("cdn_token")
    val cdnToken: String? = null,

    @SerializedName("utoken")
    val utoken: String? = null,

    /* Operating mode: always on, always off or on schedule. */
    @SerializedName("mode")
    val mode: ModeEnum? = null,

    /* Camera transmission mode: always on, off or on schedule. */
    @SerializedName("transmission_mode")
    val transmissionMode: TransmissionModeEnum? = null,

    /* Camera recording mode: always on, off or on schedule. */
    @SerializedName("recording_mode")
    val recordingMode: RecordingModeEnum? = null,

    @SerializedName("microphone")
    val microphone: CameraMicrophone? = null,

    /* UTC offset */
    @SerializedName("utc_offset")
    val utcOffset: Int? = null,

    @SerializedName("tariff_options")
    val tariffOptions: TariffPlanOptionsStruct? = null,

    @SerializedName("tariff_remainder")
    val tariffRemainder: TariffRemainderStruct? = null,

    @SerializedName("tariff_plan_info")
    val tariffPlanInfo: TariffPlanInfoStruct? = null,

    /* Date when the camera went offline, unix timestamp */
    @SerializedName("offline_since")
    val offlineSince: Double? = null,

    /* Date when the camera died, unix timestamp */
    @SerializedName("dead_since")
    val deadSince: Double? = null,

    /* Date when the camera came alive, unix timestamp */
    @SerializedName("alive_since")
    val aliveSince: Double? = null,

    @SerializedName("permissions")
    val permissions: CameraIndexPermissions? = null,

    @SerializedName("share")
    val share: CameraIndexShare? = null,

    /* Number of invitations */
    @SerializedName("num_invites")
    val numInvites: Int? = null,

    /* Number of shares */
    @SerializedName("num_shares")
    val numShares: Int? = null,

    @SerializedName("location")
    val location: CameraLocation? = null,

    /* Public token for public access to the camera */
    @SerializedName("public_token")
    val publicToken: String? = null,

    /* Short link to the camera */
    @SerializedName("short_link")
    val shortLink: String? = null,

    /* Whether the camera stream is public */
    @SerializedName("is_published")
    val isPublished: Boolean? = null,

    /* Whether the live stream runs on demand */
    @SerializedName("is_ondemand_live")
    val isOndemandLive: Boolean? = null,

    /* Enables camera move detection */
    @SerializedName("camera_move_detection_enabled")
    val cameraMoveDetectionEnabled: Boolean? = null,

    /* Enables license plate detection */
    @SerializedName("license_plate_detection_enabled")
    val licensePlateDetectionEnabled: Boolean? = null,

    /* Enabling and disabling face detection */
    @SerializedName("face_detection_enabled")
    val faceDetectionEnabled: Boolean? = null,

    /* Enable mode low traffic */
    @SerializedName("low_traffic_mode_enabled")
    val lowTrafficModeEnabled: Boolean? = null,

    /* Frames per minute in low traffic mode */
    @SerializedName("low_traffic_mode_fpm")
    val lowTrafficModeFpm: Int? = null,

    /* Enable live streaming in low traffic mode */
    @SerializedName("low_traffic_mode_live")
    val lowTrafficModeLive: Boolean? = null,

    @SerializedName("public_index")
    val publicIndex: Boolean? = null,

    @SerializedName("memory_card_state")
    val memoryCardState: CameraMemoryCardState? = null,

    @SerializedName("scheduled_state")
    val scheduledState: Any? = null,

    @SerializedName("data_center")
    val dataCenter: DataCenter? = null,

    @SerializedName("caps")
    val caps: Caps? = null,

    @SerializedName("camera_group")
    val cameraGroup: CamerasJsonCameraGroup? = null,

    @SerializedName("camera_group_virtual")
    val cameraGroupVirtual: CamerasJsonCameraGroupVirtual? = null,

    @SerializedName("tags")
    val tags: List<CameraTag>? = null,

    @SerializedName("channels")
    val channels: List<CameraChannel>? = null,

    @SerializedName("platform")
    val platform: CameraPlatform? = null,

    /* Device type: DVR or VMS. */
    @SerializedName("dvr_type")
    val dvrType: DvrTypeEnum? = null

) {

    /**
    * Camera kind.
    * Values: violet,rose
    */
    enum class KindEnum {
        /**
         * Gson's built-in enum adapter maps the names given here, so "violet" reads as VIOLET. An
         * unknown kind reads as null rather than failing, unlike the enums with their own adapters
         * below.
         */
        @SerializedName(value = "violet") VIOLET,
        @SerializedName(value = "rose") ROSE;
    }

    /**
    * Operating mode: always on, always off or on schedule.
    * Values: always_on,always_off,schedule
    */
    @JsonAdapter(ModeEnum.Adapter::class)
    enum class ModeEnum(val value: String) {
        /**
         * Each value must stay unique and equal to its wire string, because read picks the first
         * constant whose value matches exactly, case included.
         */
        ALWAYS_ON("always_on"),
        ALWAYS_OFF("always_off"),
        SCHEDULE("schedule");

        class Adapter : TypeAdapter<ModeEnum>() {
            override fun read(jsonReader: JsonReader): ModeEnum? {
                val value  = jsonReader.nextString()
                // A value this app doesn't know reads as null rather than failing the whole reply.
                return ModeEnum.values().firstOrNull{ it.value == value }
            }

            override fun write(jsonWriter: JsonWriter, enum: ModeEnum) {
                // Writes the wire string, not the constant name, so ALWAYS_ON goes out as
                // "always_on". Renaming a constant leaves the JSON unchanged, but changing its
                // value string changes both reading and writing.
                jsonWriter.value(enum.value)
            }
        }
    }

    /**
    * Camera transmission mode: always on, off or on schedule.
    * Values: always_on,always_off,schedule
    */
    @JsonAdapter(TransmissionModeEnum.Adapter::class)
    enum class TransmissionModeEnum(val value: String) {
        ALWAYS_ON("always_on"),
        ALWAYS_OFF("always_off"),
        SCHEDULE("schedule");

        class Adapter : TypeAdapter<TransmissionModeEnum>() {
            override fun read(jsonReader: JsonReader): TransmissionModeEnum? {
                val value  = jsonReader.nextString()
                // A value this app doesn't know reads as null rather than failing the whole reply.
                return TransmissionModeEnum.values().firstOrNull{ it.value == value }
            }

            override fun write(jsonWriter: JsonWriter, enum: TransmissionModeEnum) {
                jsonWriter.value(enum.value)
            }
        }
    }

    /**
    * Camera recording mode: always on, off or on schedule.
    * Values: always_on,always_off,schedule
    */
    @JsonAdapter(RecordingModeEnum.Adapter::class)
    enum class RecordingModeEnum(val value: String) {
        ALWAYS_ON("always_on"),
        ALWAYS_OFF("always_off"),
        SCHEDULE("schedule");

        class Adapter : TypeAdapter<RecordingModeEnum>() {
            override fun read(jsonReader: JsonReader): RecordingModeEnum? {
                val value  = jsonReader.nextString()
                // A value this app doesn't know reads as null rather than failing the whole reply.
                return RecordingModeEnum.values().firstOrNull{ it.value == value }
            }

            override fun write(jsonWriter: JsonWriter, enum: RecordingModeEnum) {
                jsonWriter.value(enum.value)
            }
        }
    }

    /**
    * Device type: DVR or VMS.
    * Values: dvr,vms
    */
    @JsonAdapter(DvrTypeEnum.Adapter::class)
    enum class DvrTypeEnum(val value: String) {
        DVR("dvr"),
        VMS("vms");

        class Adapter : TypeAdapter<DvrTypeEnum>() {
            override fun read(jsonReader: JsonReader): DvrTypeEnum? {
                val value  = jsonReader.nextString()
                // A value this app doesn't know reads as null rather than failing the whole reply.
                return DvrTypeEnum.values().firstOrNull{ it.value == value }
            }

            override fun write(jsonWriter: JsonWriter, enum: DvrTypeEnum) {
                jsonWriter.value(enum.value)
            }
        }
    }
}
