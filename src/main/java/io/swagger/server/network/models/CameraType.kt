/*
 * Models a user's camera and converts three server camera models into it: the full camera keeps
 * every field, the dashboard camera keeps a subset, and the mini camera keeps only its uid.
 * Getters on the class derive the viewer's permission, the tariff state, status and PTZ flags, and
 * usage days from the raw fields and the server time passed in. The camera's time zone comes from
 * the UTC offset in minutes, which is checked against a one-day range and otherwise replaced by
 * the default. The resulting zones sit in one companion cache that every instance shares, and
 * getOfflineSince formats its date in that zone.
 */
package io.swagger.server.network.models

import android.util.SparseArray
import com.google.gson.annotations.SerializedName
import io.swagger.server.model.Camera
import io.swagger.server.model.CameraIndexPermissions
import io.swagger.server.model.DashboardCamera
import io.swagger.server.model.MiniCamera
import io.swagger.server.network.SafeUnbox
import io.swagger.server.network.safe
import java.io.Serializable
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

/**
 * Описание объекта камеры пользователя
 */
data class CameraType (
    val uid: String? = null,
    val kind: CameraType.KindEnum? = null,
    val sn: String? = null,
    val ip: String? = null,
    val name: String? = null,
    val dvrId: Long? = null,
    val dvrCameraId: Int = 0,
    val address: String? = null,
    val protoUrl: String? = null,
    val protoHttpUrl: String? = null,
    val protoHttpsUrl: String? = null,
    val rtmpUrl: String? = null,
    val rtspUrl: String? = null,
    val mp4Url: String? = null,
    val mac: String? = null,
    val model: String? = null,
    val vendor: String? = null,
    val agentVersion: String? = null,
    val firmwareVersion: String? = null,
    var isOnline: Boolean = false,
    val isAlive: Boolean = false,
    val screenshot: CameraScreenshotsType? = null,
    val registeredAt: Double = 0.0,
    val updatedAt: Double = 0.0,
    val streamerToken: String? = null,
    val cdnToken: String? = null,
    var utoken: String? = null,
    var mode: ModeEnum? = null,
    val transmissionMode: TransmissionModeEnumType? = null,
    val recordingMode: RecordingModeEnum? = null,
    val microphone: CameraMicrophoneType? = null,
    /**
     * Указывает на смещение часового пояса камеры в минутах от UTC.
     */
    internal val utcOffset: Int = 0,
    val tariffOptions: TariffPlanOptionsStructType? = null,
    var tariffRemainder: TariffRemainderStructType? = null,
    val tariffPlanInfo: TariffPlanInfoStructType? = null,
    var offlineSince: Double = 0.0,
    val deadSince: Double = 0.0,
    val aliveSince: Double = 0.0,
    val permissions: CameraIndexPermissionsType? = null,
    val share: CameraIndexShareType? = null,
    val numInvites: Int = 0,
    val numShares: Int = 0,
    val location: CameraLocationType? = null,
    val publicToken: String? = null,
    val shortLink: String? = null,
    val isPublished: Boolean = false,
    val isOndemandLive: Boolean = false,
    val cameraMoveDetectionEnabled: Boolean = false,
    val licensePlateDetectionEnabled: Boolean = false,
    val faceDetectionEnabled: Boolean = false,
    val lowTrafficModeEnabled: Boolean = false,
    val lowTrafficModeFpm: Int = 0,
    var lowTrafficModeLive: Boolean = false,
    val publicIndex: Boolean = false,
    val memoryCardState: CameraMemoryCardStateType? = null,
    val scheduledState: Any? = null,
    val dataCenter: DataCenterType? = null,
    val caps: CapsType? = null,
    var cameraGroup: CamerasJsonCameraGroupType? = null,
    val cameraGroupVirtual: CamerasJsonCameraGroupVirtualType? = null,
    val tags: List<CameraTagType>? = null,
    val channels: List<CameraChannelType>? = null,
    val platform: CameraPlatformType? = null,
    val dvrType: DvrTypeEnum? = null
) : Serializable {
    /**
     *
     * Values: violet,rose
     */
    @Suppress("unused")
    enum class KindEnum {

        /**
         * Gson reads and writes this constant as "violet", but from() below compares with the
         * constant name VIOLET, not with this serialized value.
         */
        @SerializedName(value = "violet")
        VIOLET,

        @SerializedName(value = "rose")
        ROSE;

        companion object {
            /**
             * Matches on the Kotlin constant name, so "VIOLET" gives VIOLET while "violet", an
             * unknown string or null gives null.
             */
            fun from(name: String?) = values().firstOrNull { it.name == name }
        }
    }

    /**
     *
     * Values: always_on,always_off,schedule
     */
    @Suppress("unused")
    enum class ModeEnum (val value: String) {

        ALWAYS_ON("always_on"),

        ALWAYS_OFF("always_off"),

        SCHEDULE("schedule");

        companion object {
            /**
             * Matches the wire value, so "always_on" gives ALWAYS_ON and a null or unknown string
             * gives null; the other mode enums below resolve the same way.
             */
            fun from(search: String?) = values().find { it.value == search }
        }
    }

    /**
     *
     * Values: always_on,always_off,schedule
     */
    @Suppress("unused")
    enum class TransmissionModeEnumType (val value: String) {

        ALWAYS_ON("always_on"),

        ALWAYS_OFF("always_off"),

        SCHEDULE("schedule");

        companion object {
            fun from(search: String?) = values().find { it.value == search }
        }
    }

    /**
     *
     * Values: always_on,always_off,schedule
     */
    @Suppress("unused")
    enum class RecordingModeEnum (val value: String) {

        ALWAYS_ON("always_on"),

        ALWAYS_OFF("always_off"),

        SCHEDULE("schedule");

        companion object {
            fun from(search: String?) = values().find { it.value == search }
        }
    }

    /**
     *
     * Values: dvr,vms
     */
    @Suppress("unused")
    enum class DvrTypeEnum (val value: String) {

        DVR("dvr"),

        VMS("vms");

        companion object {
            /**
             * "vms" gives VMS; any other value, including null, leaves dvrType null.
             */
            fun from(search: String?) = values().find { it.value == search }
        }
    }

    companion object {
        /**
         * Подстрока слага разрешений, означающая права зрителя
         */
        @Suppress("unused")
        const val VIEWER = "viewer"

        /**
         * Смещение часового пояса камеры по умолчанию относительно UTC в минутах
         */
        const val DEFAULT_OFFSET_MIN = 3 * 60

        /**
         * Максимальное допустимое абсолютное значение смещения часового пояса в миллисекундах
         */
        internal const val OFFSET_MAX_MILLIS = 23 * 3600 * 1000 + 59 * 60 * 1000 + 59 * 1000 + 999

        /**
         * Формат время/даты отобажения даты оффлайна камеры в списках
         */
        internal val OFFLINE_SINCE_FORMATTER = DateTimeFormat.forPattern("d MMMM y, HH:mm")

        /**
         * Cache of zones keyed by offset in minutes, shared by all cameras and filled lazily by
         * the timeZone getter, so equal offsets reuse one DateTimeZone instance.
         */
        internal val timeZones = SparseArray<DateTimeZone>()
    }

    // Computed by the permission getter from the permissions object, not stored.
    enum class Permission { OTHER, OWNER, VIEWER }

    // Result of getState; OVERDUE wins over NO_ARCHIVE when both apply.
    enum class State { NO_ARCHIVE, NORMAL, OVERDUE }

    // Result of the lowTrafficMode extension; LIVE needs every condition that ENABLED needs, plus
    // the live flag.
    enum class LowTrafficMode { DISABLED, ENABLED, LIVE }

    /**
     * Нет ли в тарифе камеры ни минут архива, ни минут тревог?
     */
    val isNoArchive: Boolean
        get() = tariffOptions != null
                && tariffOptions.alarmsMinutes == 0
                && tariffOptions.archiveMinutes == 0

    // False for an overdue camera even if its tariff has no archive, because getState reports
    // OVERDUE first.
    fun isInNoArchiveState(serverTime: Double) = getState(serverTime) == State.NO_ARCHIVE

    /**
     * Находится ли камера в обычном состоянии тарифа?
     */
    fun isInNormalState(serverTime: Double) = getState(serverTime) == State.NORMAL

    // Each of these flags recomputes permission on every access, since permission is a getter with
    // no stored value.
    val isOwnerPermission: Boolean
        get() = permission == Permission.OWNER

    val isViewerPermission: Boolean
        get() = permission == Permission.VIEWER

    val isOtherPermission: Boolean
        get() = permission == Permission.OTHER

    fun getState(serverTime: Double): State {
        // Without tariff info or usedTill, the overdue check is skipped, so the camera can only be
        // NO_ARCHIVE or NORMAL.
        val cal = tariffPlanInfo?.usedTill
        return when {
            // Strictly earlier than server time: usedTill 1000 with serverTime 1000 is still
            // NORMAL, and with 1001 it is OVERDUE.
            cal != null && cal < serverTime -> State.OVERDUE
            isNoArchive -> State.NO_ARCHIVE
            else -> State.NORMAL
        }
    }

    val permission: Permission
        get() {
            // No permissions object at all means the viewer owns the camera.
            return permissions?.let {
                when (it.mode) {
                    CameraIndexPermissions.ModeEnum.SET -> when {
                        // A substring test, so any set slug that contains "viewer" counts as
                        // VIEWER; other set slugs and a null slug give OTHER.
                        it.setSlug?.contains(VIEWER) == true -> Permission.VIEWER
                        else -> Permission.OTHER
                    }
                    // Full mode means owner; any other or null mode falls to OTHER.
                    CameraIndexPermissions.ModeEnum.FULL -> Permission.OWNER
                    else -> Permission.OTHER
                }
            } ?: Permission.OWNER
        }

    /**
     * Копия камеры с другим идентификатором
     */
    fun withUid(uid: String) = copy(uid = uid)

    /**
     * Объект, предоставляющий смещение часового пояса камеры.
     */
    val timeZone: DateTimeZone
        get() {
            // Already validated and defaulted, so it lies within ±1439 minutes and 60000 times it
            // fits in an Int (1439 gives 86340000).
            val offset = getUtcOffset()
            // Example: offset 180 misses the cache the first time, builds a zone of 10800000 ms
            // (UTC+3) and stores it under key 180.
            return timeZones.get(offset) ?: DateTimeZone.forOffsetMillis(60000 * offset)
                .also { timeZones.append(offset, it) }
        }

    /**
     * Количество дней использования текущего тарифа на камере.
     */
    val usageDays: Int
        get() {
            // A missing bound counts as 0, so having usedSince without usedTill yields a negative
            // day count.
            val usedSince: Double = tariffPlanInfo?.usedSince ?: 0.0
            val usedTill: Double = tariffPlanInfo?.usedTill ?: 0.0

            // The difference is taken as seconds: 302400 s is 3.5 days, which roundToInt turns
            // into 4.
            return (((usedTill - usedSince).toDouble() / 86400).roundToInt())
        }

    /**
     * Количество оставшихся на камере клипов.
     */
    @Suppress("unused")
    val clipsRemaining: Int
        get() = if (isOwnerPermission) tariffRemainder?.clipsCount ?: 0 else 0

    /**
     * Общее количество клипов на камере.
     */
    @Suppress("unused")
    val totalClips: Int
        get() = if (isOwnerPermission) tariffOptions?.clipsCount ?: 0 else 0

    /**
     * Уровень статуса камеры: 0 — офлайн, 2 — всегда включена, иначе 1
     */
    val statusLevel: Int
        get() = if (!isOnline) 0 else if (ModeEnum.ALWAYS_ON == mode) 2 else 1

    /**
     * Определяет, входит ли камера в какую-либо группу.
     */
    val isInGroup: Boolean
        get() = getCameraGroup() != null

    /**
     * Является ли камера регистратором или нет?
     */
    val isDvr: Boolean
        get() = dvrId != null

    /**
     * Поддерживает ли камера управление PTZ?
     */
    val isPtz: Boolean
        get() = SafeUnbox.safe(caps?.ptz)
}

fun CameraType.getOfflineSince(): String? {
    // Zero means the camera was never marked offline and returns null; otherwise seconds become
    // rounded milliseconds, so 1.5 gives 1500.
    val value = offlineSince.takeIf { it?.toDouble() != 0.0 }?.toDouble()?.times(1000)?.roundToLong()
    return value?.let {
        // Prints in the camera's own zone, not the device's, using the default locale for the
        // month name.
        val formatter = CameraType.OFFLINE_SINCE_FORMATTER.withZone(timeZone)
        formatter.print(it)
    }
}

/**
 * A null camera, a disabled camera flag, or a tariff whose lowTrafficMode is false or null all
 * give DISABLED.
 */
fun CameraType?.lowTrafficMode(): CameraType.LowTrafficMode {
    this?.let {
        if (it.lowTrafficModeEnabled && it.tariffOptions?.lowTrafficMode == true) {
            // Both the camera flag and the tariff option must be on; then the live flag picks LIVE
            // over ENABLED.
            return if (it.lowTrafficModeLive) CameraType.LowTrafficMode.LIVE else CameraType.LowTrafficMode.ENABLED
        }
    }
    return CameraType.LowTrafficMode.DISABLED
}

fun Camera.toCameraType(): CameraType {
    // Arguments are positional, so their order must follow the constructor exactly; a new
    // constructor parameter shifts every later argument, and neighbours of the same type would
    // still compile. Nullable numbers and flags pass through safe() to fit the non-null
    // parameters, and nested models stay null when absent.
    return CameraType(
        uid,
        CameraType.KindEnum.from(kind?.name),
        sn,
        ip,
        name,
        dvrId,
        dvrCameraId.safe(),
        address,
        protoUrl,
        protoHttpUrl,
        protoHttpsUrl,
        rtmpUrl,
        rtspUrl,
        mp4Url,
        mac,
        model,
        vendor,
        agentVersion,
        firmwareVersion,
        isOnline.safe(),
        isAlive.safe(),
        screenshot?.toCameraScreenshotsType(),
        registeredAt.safe(),
        updatedAt.safe(),
        streamerToken,
        cdnToken,
        utoken,
        CameraType.ModeEnum.from(mode?.value),
        CameraType.TransmissionModeEnumType.from(transmissionMode?.value),
        CameraType.RecordingModeEnum.from(recordingMode?.value),
        microphone?.toCameraMicrophoneType(),
        utcOffset.safe(),
        tariffOptions?.toTariffPlanOptionsStructType(),
        tariffRemainder?.toTariffRemainderStructType(),
        tariffPlanInfo?.toTariffPlanInfoStructType(),
        offlineSince.safe(),
        deadSince.safe(),
        aliveSince.safe(),
        permissions?.toCameraIndexPermissionsType(),
        share?.toCameraIndexShareType(),
        numInvites.safe(),
        numShares.safe(),
        location?.toCameraLocationType(),
        publicToken,
        shortLink,
        isPublished.safe(),
        isOndemandLive.safe(),
        cameraMoveDetectionEnabled.safe(),
        licensePlateDetectionEnabled.safe(),
        faceDetectionEnabled.safe(),
        lowTrafficModeEnabled.safe(),
        lowTrafficModeFpm.safe(),
        lowTrafficModeLive.safe(),
        publicIndex.safe(),
        memoryCardState?.toCameraMemoryCardStateType(),
        scheduledState,
        dataCenter?.toDataCenterType(),
        caps?.toCapsType(),
        cameraGroup?.toCamerasJsonCameraGroupType(),
        cameraGroupVirtual?.toCamerasJsonCameraGroupVirtualType(),
        tags?.map { it.toCameraTagType() },
        channels?.map { it.toCameraChannelType() },
        platform?.toCameraPlatformType(),
        CameraType.DvrTypeEnum.from(dvrType?.value)
    )
}

/**
 * Keeps list order and gives an empty list for an empty input.
 */
inline fun List<MiniCamera>.toCameraTypefromMiniCamera(): List<CameraType> {
    return this.map { it.toCameraType() }
}

inline fun MiniCamera.toCameraType(): CameraType {
    // Every other field takes its default, so such a camera reads as offline (statusLevel 0),
    // owned, and in UTC+3.
    return CameraType(uid = uid)
}

fun DashboardCamera.toCameraType(): CameraType {
    // Named arguments: every field not listed keeps its default. For example, with permissions
    // null the viewer is treated as owner, with tariffPlanInfo null the camera is never OVERDUE,
    // and with utcOffset 0 the zone becomes UTC+3.
    return CameraType(
        uid = uid,
        kind = CameraType.KindEnum.from(kind?.name),
        sn = sn,
        ip = ip,
        name = name,
        isOnline = isIsOnline.safe(),
        isAlive = isIsAlive.safe(),
        screenshot = screenshot?.toCameraScreenshotsType(),
        cdnToken = cdnToken,
        // The dashboard model carries only a transmission mode, which also feeds the camera mode
        mode = CameraType.ModeEnum.from(transmissionMode?.value),
        transmissionMode = CameraType.TransmissionModeEnumType.from(transmissionMode?.value),
        tariffOptions = tariffOptions?.toTariffPlanOptionsStructType(),
        share = share?.toCameraIndexShareType(),
        scheduledState = scheduledState,
        dvrType = CameraType.DvrTypeEnum.from(dvrType?.value)
    )
}

inline fun List<Camera>.toCameraType(): List<CameraType> {
    // Named differently from toCameraTypefromMiniCamera because both extensions erase to the same
    // JVM signature on a List receiver.
    return this.map { it.toCameraType() }
}

/**
 * Groups are hidden from OTHER permission, and isInGroup relies on this, so such a camera never
 * reports a group even when cameraGroup is set.
 */
fun CameraType.getCameraGroup(): CamerasJsonCameraGroupType? = if (isOtherPermission) null else cameraGroup

// Falls back to 180 minutes (UTC+3) when the offset is missing (0) or out of range; offsets west
// of UTC are negative and kept.
fun CameraType.getUtcOffset() = utcOffset.takeIf { isUtcOffsetValid() && it != 0 } ?: CameraType.DEFAULT_OFFSET_MIN

// The offset is in minutes and must stay within one day
fun CameraType.isUtcOffsetValid(): Boolean {
    // Exactly one day is out of range. 1439 minutes gives 86340000 and passes, but 1440 gives
    // 86400000 and fails. Counted in Long, so a huge offset can't wrap around into the range.
    val requestMillis = utcOffset * 60000L
    // The bounds are symmetric, so -1439 minutes passes and -1440 fails, just as 1439 and 1440 do.
    return requestMillis in -CameraType.OFFSET_MAX_MILLIS.toLong()..CameraType.OFFSET_MAX_MILLIS.toLong()
}
