/*
 * Converts a zone-rules index response into its serializable counterpart.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasZoneRulesIndexResponse

fun UserCamerasZoneRulesIndexResponse.toUserCamerasZoneRulesIndexResponseType() = UserCamerasZoneRulesIndexResponseType(
        status = status,
        zoneRules = zoneRules?.map { it.toZoneRuleIDType() } ?: listOf()
)
