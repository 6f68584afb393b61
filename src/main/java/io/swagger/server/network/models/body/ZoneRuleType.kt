/*
 * Describes a named zone by a center latitude and longitude and a radius, with optional switcher
 * settings for enter and leave.
 */
package io.swagger.server.network.models.body

import io.swagger.server.network.models.RuleSwitcherType

import java.io.Serializable

data class ZoneRuleType (
    var name: String? = null, 
	
    var lat: kotlin.Float? = null, 
	
    var lng: kotlin.Float? = null, 
	
    var radius: Int? = null, 
	
    var enter: RuleSwitcherType? = null, 
	
    var leave: RuleSwitcherType? = null
): Serializable
