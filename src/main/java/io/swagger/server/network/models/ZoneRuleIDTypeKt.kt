/*
 * Converts ZoneRuleID models, one at a time or as a list, into ZoneRuleIDType.
 */
package io.swagger.server.network.models

import io.swagger.server.model.ZoneRuleID

/**
 * Keeps order and size, so an empty list gives an empty list.
 */
fun List<ZoneRuleID>.toListZoneRuleIDType(): List<ZoneRuleIDType> =
    map { it.toZoneRuleIDType() }

/**
 * Named arguments copy the plain fields as they are, and enter and leave are converted only when
 * non-null.
 */
fun ZoneRuleID.toZoneRuleIDType() = ZoneRuleIDType(
    name = name,
    lat = lat,
    lng = lng,
    radius = radius,
    enter = enter?.toRuleSwitcherType(),
    leave = leave?.toRuleSwitcherType(),
    id = id
)
