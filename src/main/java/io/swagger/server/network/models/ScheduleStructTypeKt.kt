/*
 * Maps a schedule between its network type and the ScheduleStruct model, converting each interval
 * record element by element.
 */
@file:JvmName("ScheduleStructTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.ScheduleStruct

fun ScheduleStructType.toScheduleStruct(): ScheduleStruct = ScheduleStruct().also {
    it.type = ScheduleStruct.TypeEnum.fromValue(this.type?.value)
    // Empty record lists are sent as null
    it.epochRecords =
        if (this.epochRecords.isNotEmpty()) this.epochRecords.map { it.toTriggerSettingsInterval() }.toMutableList() else null
    it.weeklyRecords =
        if (this.weeklyRecords.isNotEmpty()) this.weeklyRecords.map { it.toTriggerSettingsInterval() }.toMutableList() else null
}

/**
 * Null model lists become empty lists, so an empty list goes out as null and comes back empty; the
 * type passes through its string value and becomes null when unmatched.
 */
fun ScheduleStruct.toScheduleStructType(): ScheduleStructType = ScheduleStructType(
    ScheduleStructType.TypeEnum.from(this.type?.value),
    this.epochRecords?.map { it.toTriggerSettingsIntervalType() } ?: listOf(),
    this.weeklyRecords?.map { it.toTriggerSettingsIntervalType() } ?: listOf()
)
