/*
 * Maps ownership request parameters onto CameraOwnership by position, so the argument order must
 * match that constructor's parameter order.
 */
package io.swagger.server.network.models.body

import io.swagger.server.model.CameraOwnership

fun CameraOwnershipParams.toCameraOwnership() = CameraOwnership(
  favorite,
  pushEnabled,
  pushSnoozed,
  pushSnoozedTill,
  pushSnoozedSeconds
)
