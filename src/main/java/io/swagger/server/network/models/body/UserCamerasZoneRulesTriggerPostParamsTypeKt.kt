/*
 * Converts the trigger body to model params by handing the event's string value, or null when
 * absent, to the model enum's fromValue.
 */
@file:JvmName("UserCamerasZoneRulesTriggerPostParamsTypeKt")

package io.swagger.server.network.models.body

import io.swagger.server.model.UserCamerasZoneRulesTriggerPostParams

fun UserCamerasZoneRulesTriggerPostParamsType.toUserCamerasZoneRulesTriggerPostParams(): UserCamerasZoneRulesTriggerPostParams {
    return UserCamerasZoneRulesTriggerPostParams().apply {
        this.event = UserCamerasZoneRulesTriggerPostParams.EventEnum.fromValue(this@toUserCamerasZoneRulesTriggerPostParams.event?.value)
    }
}
