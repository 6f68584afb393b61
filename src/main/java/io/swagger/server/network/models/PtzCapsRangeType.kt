/*
 * Serializable PTZ range with optional BigDecimal min and max bounds.
 */
package io.swagger.server.network.models

import java.io.Serializable
import java.math.BigDecimal

data class PtzCapsRangeType(
  val min: BigDecimal? = null,
  val max: BigDecimal? = null
) : Serializable
