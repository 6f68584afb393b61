/*
 * Request body with optional camera ownership and push-snooze settings; every field may be null.
 */
package io.swagger.server.network.models.body

class CameraOwnershipParams(
  val favorite: Boolean?,
  val pushEnabled: Boolean?,
  val pushSnoozed: Boolean?,
  val pushSnoozedTill: Double?,
  val pushSnoozedSeconds: Int?
)
