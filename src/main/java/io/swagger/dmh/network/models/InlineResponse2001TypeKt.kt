/*
 * Maps an InlineResponse2001 into InlineResponse2001Type, converting every element of each list.
 */
package io.swagger.dmh.network.models

import io.swagger.dmh.model.InlineResponse2001

/**
 * A null source list becomes an empty list, so the result never holds null.
 */
fun InlineResponse2001.toInlineResponse2001Type() = InlineResponse2001Type(
    userHouses = userHouses?.map { it.toHouseType() } ?: listOf(),
    userSubgroups = userSubgroups?.map { it.toUserSetType() } ?: listOf(),
    users = users?.map { it.toUserTypeFromUser() } ?: listOf()
)
