/*
 * Maps an EstoreSource to an EstoreSourceType field by field, so null values stay null.
 */
@file:JvmName("EstoreSourceTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.EstoreSource

fun EstoreSource.toEstoreSourceType() : EstoreSourceType = EstoreSourceType(
    source = this.source,
    name = this.name,
    description = this.description
)
