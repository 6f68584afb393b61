/*
 * Serializable zone rule with name, lat/lng, radius and enter/leave switchers, all optional.
 */
package io.swagger.server.network.models

import java.io.Serializable

/**
 * Properties are var, so callers can change an instance after construction.
 */
data class ZoneRuleIDType (
    var name: String? = null,
    var lat: Float? = null,
    var lng: Float? = null,
    var radius: Int? = null,
    var enter: RuleSwitcherType? = null,
    var leave: RuleSwitcherType? = null,
    var id: Int? = null
) : Serializable
