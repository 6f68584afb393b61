/*
 * Serializable PIR trigger settings whose mode is an enum with a lowercase string value each; from
 * maps such a string back to its constant.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class PirTriggerSettingsType (

  var mode: ModeEnum? = null,

  val audible: Boolean? = null,

  val schedule: ScheduleStructType? = null
) : Serializable {
  /**
   * Values: always_on,always_off,schedule
   */

  enum class ModeEnum(val value: String){

    ALWAYS_ON("always_on"),
    ALWAYS_OFF("always_off"),
    SCHEDULE("schedule");

    companion object {

      fun from(search: String?): ModeEnum?{

        // Match is exact and case-sensitive: "schedule" gives SCHEDULE, while "Schedule", null or
        // unknown text gives null.
        return ModeEnum.values().firstOrNull { it.value == search }
      }
    }

  }
}
