/*
 * Copies a PtzCapsRange's min and max into a PtzCapsRangeType without checking their order.
 */
@file:JvmName("PtzCapsRangeTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.PtzCapsRange

fun PtzCapsRange.toPtzCapsRangeType(): PtzCapsRangeType = PtzCapsRangeType(
  min = this.min,
  max = this.max
)
