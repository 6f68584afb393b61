/*
 * Maps model motion trigger settings to the network type, handing the nested interval, regions and
 * schedule to their own converters.
 */
package io.swagger.server.network.models

import io.swagger.server.model.MotionTriggerSettings

fun MotionTriggerSettings.toMotionTriggerSettingsType(): MotionTriggerSettingsType =
    MotionTriggerSettingsType(
        mode = MotionTriggerSettingsType.ModeEnum.from(mode?.value),
        audible = isAudible,
        switch = MotionTriggerSettingsType.SwitchEnum.from(switch?.value),
        dayInterval = dayInterval?.toTriggerSettingsIntervalType(),
        regions = regions?.map { it.toMotionDetectionRegionType() } ?: emptyList(),
        schedule = schedule?.toScheduleStructType()
    )
