/*
 * Turns two model shapes, DashboardCamera and Camera, into the same DashboardCameraType. Boxed
 * flags go through SafeUnbox.safe, and nested objects go through their own converters only when
 * present. Enums are resolved again by passing the source enum's name or value to the matching
 * CameraType from function. The JvmName makes these extensions appear to Java as static methods of
 * DashboardCameraTypeKt.
 */
@file:JvmName("DashboardCameraTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.Camera
import io.swagger.server.model.DashboardCamera
import io.swagger.server.network.SafeUnbox

/**
 * Reads nested parts through getters; a null part leaves its field null and its converter is not
 * called.
 */
fun DashboardCamera.toDashboardCameraType(): DashboardCameraType {
    return DashboardCameraType(
        uid = this.uid,
        name = this.name,
        sn = this.sn,
        ip = this.ip,
        directAccess = this.getDirectAccess()?.toCameraDirectAccessType(),
        screenshot = this.getScreenshot()?.toCameraScreenshotsType(),
        cdnToken = this.cdnToken,
        isOnline = SafeUnbox.safe(this.isIsOnline()),
        isAlive = SafeUnbox.safe(this.isIsAlive()),
        share = this.getShare()?.toCameraIndexShareType(),
        favorite = SafeUnbox.safe(this.isFavorite()),
        kind = CameraType.KindEnum.from(this.getKind()?.name),
        transmissionMode = CameraType.TransmissionModeEnumType.from(this.getTransmissionMode()?.value),
        tariffOptions = this.getTariffOptions(),
        scheduledState = this.getScheduledState(),
        dvrType = CameraType.DvrTypeEnum.from(this.getDvrType()?.value)
    )
}

/**
 * Camera supplies no direct-access or favorite data here, so those fields are fixed to null and
 * false; the other fields follow the DashboardCamera mapping.
 */
fun Camera.toDashboardCameraType(): DashboardCameraType {
    return DashboardCameraType(
        uid = this.uid,
        name = this.name,
        sn = this.sn,
        ip = this.ip,
        directAccess = null,
        screenshot = this.screenshot?.toCameraScreenshotsType(),
        cdnToken = this.cdnToken,
        isOnline = SafeUnbox.safe(this.isOnline),
        isAlive = SafeUnbox.safe(this.isAlive),
        share = this.share?.toCameraIndexShareType(),
        favorite = false,
        kind = CameraType.KindEnum.from(this.kind?.name),
        transmissionMode = CameraType.TransmissionModeEnumType.from(this.transmissionMode?.value),
        tariffOptions = this.tariffOptions,
        scheduledState = this.scheduledState,
        dvrType = CameraType.DvrTypeEnum.from(this.dvrType?.value)
    )
}
