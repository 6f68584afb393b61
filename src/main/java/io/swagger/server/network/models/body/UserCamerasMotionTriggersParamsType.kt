/*
 * Carries camera motion-trigger settings as a serializable body and converts them in both
 * directions with UserCamerasMotionTriggersParams. Each direction maps the mode by its string
 * value, copies the preset name, and converts every region and the schedule through their own
 * conversion functions, so null lists and schedules stay null.
 */
package io.swagger.server.network.models.body

import io.swagger.server.model.MotionRegion
import io.swagger.server.model.UserCamerasMotionTriggersParams
import io.swagger.server.network.models.MotionRegionType
import io.swagger.server.network.models.ScheduleStructType
import io.swagger.server.network.models.toMotionRegion
import io.swagger.server.network.models.toMotionRegionType
import io.swagger.server.network.models.toScheduleStruct
import io.swagger.server.network.models.toScheduleStructType
import java.io.Serializable

data class UserCamerasMotionTriggersParamsType(
    var mode: ModeEnum? = null,
    var generalPresetName: String? = null,
    var regions: List<MotionRegionType>? = null,
    var schedule: ScheduleStructType? = null
) : Serializable {
    enum class ModeEnum(val value: String) {
        ALWAYS_ON("always_on"),
        ALWAYS_OFF("always_off"),
        SCHEDULE("schedule");

        companion object {
            /**
             * Returns null for a null search or for unmatched text.
             */
            fun from(search: String?) = values().find { me ->
                me.value == search
            }
        }
    }
}

/**
 * A mode whose string has no counterpart in the model enum becomes null instead of failing.
 */
fun UserCamerasMotionTriggersParamsType.toUserCamerasMotionTriggersPut() =
    UserCamerasMotionTriggersParams(
        mode = io.swagger.server.model.UserCamerasMotionTriggersParams.ModeEnum.from(
            mode?.value
        ),
        generalPresetName = generalPresetName,
        regions = regions?.let { mrt ->
            mrt.map(MotionRegionType::toMotionRegion)
        },
        schedule = schedule?.let(ScheduleStructType::toScheduleStruct)
    )

fun UserCamerasMotionTriggersParams.toUserCamerasMotionTriggersPutType() =
    UserCamerasMotionTriggersParamsType(
        mode = UserCamerasMotionTriggersParamsType.ModeEnum.from(mode?.value),
        generalPresetName = generalPresetName,
        regions = regions?.let {
            // Keeps the region order, and an empty list maps to an empty list, not to null.
            it.map(MotionRegion::toMotionRegionType)
        },
        schedule = schedule?.toScheduleStructType()
    )
