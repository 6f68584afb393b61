/*
 * Maps an InlineResponse2002 to its parcelable type.
 */
package io.swagger.dmh.network.models

import io.swagger.dmh.model.InlineResponse2002

/**
 * A null devices list becomes an empty list.
 */
fun InlineResponse2002.toInlineResponse2002Type() = InlineResponse2002Type(
    devices = devices?.map { it.toRawDeviceType() } ?: listOf()
)
