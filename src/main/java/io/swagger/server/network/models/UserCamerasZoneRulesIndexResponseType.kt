/*
 * Serializable holder for a zone-rules index status and its list of rule IDs.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserCamerasZoneRulesIndexResponseType(
        val status: String? = null,
        val zoneRules: List<ZoneRuleIDType> = listOf()
) : Serializable
