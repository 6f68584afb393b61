/*
 * Holds a camera mode and stream number as a serializable body and converts them to
 * UserCamerasModePutParams, matching the mode between the two enums by its string value.
 */
package io.swagger.server.network.models.body

import io.swagger.server.model.UserCamerasModePutParams
import java.io.Serializable

data class UserCamerasModePutParamsType(
    var mode: ModeEnum? = null,
    var stream: Int? = null
) : Serializable {
    enum class ModeEnum(val value: String) {
        ALWAYS_ON("always_on"),
        ALWAYS_OFF("always_off"),
        SCHEDULE("schedule");

        companion object {
            /**
             * Returns null for a null search or for text that no constant carries.
             */
            fun from(search: String?) = values().find { me ->
                me.value == search
            }
        }
    }
}

fun UserCamerasModePutParamsType.toUserCamerasModePutParams() = UserCamerasModePutParams(
    mode = io.swagger.server.model.UserCamerasModePutParams.ModeEnum.from(mode?.value),
    stream = stream
)
