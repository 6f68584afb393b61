/*
 * Converts sound trigger settings between the network type and the server model in both
 * directions. Sensitivities are copied directly. Interval and schedule conversion is handed to
 * their own extension functions, and modes are matched by their string value.
 */
@file:JvmName("SoundTriggerSettingsTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.SoundTriggerSettings

fun SoundTriggerSettingsType.toSoundTriggerSettings(): SoundTriggerSettings = SoundTriggerSettings().also {
    // The mode passes between the two enums as its string, so it keeps its value only when both
    // enums use the same strings.
    it.mode = SoundTriggerSettings.ModeEnum.fromValue(mode?.value)
    it.dayInterval = dayInterval?.toTriggerSettingsInterval()
    it.daySensitivity = daySensitivity
    it.nightSensitivity = nightSensitivity
    // Null nested objects stay null and are not converted.
    it.schedule = schedule?.toScheduleStruct()
}

fun SoundTriggerSettings.toSoundTriggerSettingsType() = SoundTriggerSettingsType(
        mode = SoundTriggerSettingsType.ModeEnum.from(mode?.value),
        dayInterval = dayInterval?.toTriggerSettingsIntervalType(),
        daySensitivity = daySensitivity,
        nightSensitivity = nightSensitivity,
        schedule = schedule?.toScheduleStructType()
)
