/*
 * Converts an object tracker settings response into the parcelable tracker settings type.
 */
@file:JvmName("CamerasObjectTrackerSettingsTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.CamerasObjectTrackerSettingsResponse

/**
 * A missing settings or mode gives an empty mode, so isAutotrackingOn is false; missing pan, tilt
 * or reset delay values stay null.
 */
fun CamerasObjectTrackerSettingsResponse.toCamerasObjectTrackerSettingsType() = CamerasObjectTrackerSettingsType(
    settings?.mode.orEmpty(),
    settings?.pan?.min,
    settings?.pan?.max,
    settings?.tilt?.min,
    settings?.tilt?.max,
    settings?.resetDelay
)
