package io.swagger.server.network.models

import io.swagger.server.model.Camera
import io.swagger.server.model.DashboardCamera
import io.swagger.server.model.MiniCamera
import io.swagger.server.network.SafeUnbox.safe
import kotlin.math.roundToLong

fun CameraType.getOfflineSince(): String? {
    // Zero means the camera has no offline time and yields null, as does a null value. Seconds
    // become rounded milliseconds, so 1700000000.5 gives 1700000000500.
    val value = offlineSince.takeIf { it?.toDouble() != 0.0 }?.toDouble()?.times(1000)?.roundToLong()
    return value?.let {
        // The time is printed in the camera's own zone, not the device's.
        val formatter = CameraType.OFFLINE_SINCE_FORMATTER.withZone(getTimeZone())
        formatter.print(it)
    }
}

fun CameraType?.lowTrafficMode(): CameraType.LowTrafficMode {
    this?.let {
        // Both the camera flag and the tariff option must be on. A null camera or missing tariff
        // options gives DISABLED.
        if (it.lowTrafficModeEnabled && it.tariffOptions?.lowTrafficMode == true) {
            // LIVE takes precedence over plain ENABLED.
            return if (it.lowTrafficModeLive) CameraType.LowTrafficMode.LIVE else CameraType.LowTrafficMode.ENABLED
        }
    }
    return CameraType.LowTrafficMode.DISABLED
}

fun Camera.toCameraType(): CameraType {
    // Arguments are positional, so their order must match the constructor's parameter order
    // exactly.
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
 * A distinct name is needed because this would clash on the JVM with List<Camera>.toCameraType,
 * since both erase to a List parameter.
 */
inline fun List<MiniCamera>.toCameraTypefromMiniCamera(): List<CameraType> {
    return this.map { it.toCameraType() }
}

inline fun MiniCamera.toCameraType(): CameraType {
    // Only uid is known. Every other field keeps its constructor default.
    return CameraType(uid = uid)
}

fun DashboardCamera.toCameraType(): CameraType {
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
    return this.map { it.toCameraType() }
}

/**
 * Cameras held through another's permission never expose their group.
 */
fun CameraType.getCameraGroup(): CamerasJsonCameraGroupType? = if (isOtherPermission) null else cameraGroup

// Falls back to 180 minutes (UTC+3) when the stored offset is not usable
fun CameraType.getUtcOffset() = utcOffset.takeIf { isUtcOffsetValid() && it > 0 } ?: 180

// The offset is in minutes and must stay within one day
fun CameraType.isUtcOffsetValid(): Boolean {
    // Exactly one day is out of range. 1439 minutes gives 86340000 and passes, but 1440 gives
    // 86400000 and fails.
    val requestMillis = utcOffset * 60000
    return requestMillis in -86399999..86399999
}
