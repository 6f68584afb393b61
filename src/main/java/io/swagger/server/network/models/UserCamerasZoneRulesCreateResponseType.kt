/*
 * Converts a UserCamerasZoneRulesCreateResponse into a Serializable data class, copying status and
 * mapping the zone rule through toZoneRuleIDType.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasZoneRulesCreateResponse
import java.io.Serializable

data class UserCamerasZoneRulesCreateResponseType(
    val status: String? = null,
    val zoneRule: ZoneRuleIDType? = null
) : Serializable

fun UserCamerasZoneRulesCreateResponse.toUserCamerasZoneRulesCreateResponseType() = UserCamerasZoneRulesCreateResponseType(
    status = this.status,
    zoneRule = this.zoneRule?.toZoneRuleIDType()
)
