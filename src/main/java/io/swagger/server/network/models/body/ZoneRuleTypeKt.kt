/*
 * Maps ZoneRuleType to the model ZoneRule, assigning name, coordinates and radius directly.
 */
package io.swagger.server.network.models.body

import io.swagger.server.model.ZoneRule
import io.swagger.server.network.models.toRuleSwitcher

fun ZoneRuleType.toZoneRule(): ZoneRule {
    val rule = ZoneRule()
    rule.name = name
    rule.lat = lat
    rule.lng = lng
    rule.radius = radius
    // Safe calls keep a missing enter or leave as null instead of calling toRuleSwitcher on null.
    rule.enter = enter?.toRuleSwitcher()
    rule.leave = leave?.toRuleSwitcher()
    return rule
}
