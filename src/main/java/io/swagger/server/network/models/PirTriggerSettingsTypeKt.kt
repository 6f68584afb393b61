/*
 * Converts PIR trigger settings both ways between the PirTriggerSettings model and
 * PirTriggerSettingsType; mode crosses over by its string value, and schedule is converted only
 * when present.
 */
@file:JvmName("PirTriggerSettingsTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.PirTriggerSettings

fun PirTriggerSettingsType.toPirTriggerSettings(): PirTriggerSettings {

  val result = PirTriggerSettings()

  result.mode = PirTriggerSettings.ModeEnum.fromValue(this.mode?.value)
  result.setAudible(this.audible)
  result.schedule = this.schedule?.toScheduleStruct()

  return result
}

fun PirTriggerSettings.toPirTriggerSettingsType(): PirTriggerSettingsType {

  return PirTriggerSettingsType(

    mode = PirTriggerSettingsType.ModeEnum.from(this.mode?.value),
    audible = this.isAudible(),
    schedule = this.schedule?.toScheduleStructType()
  )
}
