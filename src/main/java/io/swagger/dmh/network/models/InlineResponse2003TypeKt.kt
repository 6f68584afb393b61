/*
 * Maps an InlineResponse2003 to its parcelable type.
 */
package io.swagger.dmh.network.models

import io.swagger.dmh.model.InlineResponse2003

/**
 * Each key is converted, and a null keys list yields an empty list.
 */
fun InlineResponse2003.toInlineResponse2003Type() = InlineResponse2003Type(
    keys = keys?.map { it.toDeviceKeyType() } ?: listOf()
)
