/*
 * Holds a schedule's enable or disable type together with epoch and weekly interval lists, both
 * defaulting to empty so they are never null.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class ScheduleStructType (

    val type: TypeEnum? = null,

    val epochRecords: List<TriggerSettingsIntervalType> = listOf(),

    val weeklyRecords: List<TriggerSettingsIntervalType> = listOf()

) : Serializable {

    enum class TypeEnum(val value: String) {

        ENABLES("ENABLES"),

        DISABLES("DISABLES");

        companion object {
            /**
             * Returns null for any text other than the exact two names.
             */
            fun from(search: String?): TypeEnum? {
                return values().firstOrNull { it.value == search }
            }
        }
    }
}
