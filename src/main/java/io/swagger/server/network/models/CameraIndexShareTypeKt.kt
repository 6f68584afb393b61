/*
 * Converts the owner only when present; a null owner stays null.
 */
package io.swagger.server.network.models

import io.swagger.server.model.CameraIndexShare

fun CameraIndexShare.toCameraIndexShareType(): CameraIndexShareType = CameraIndexShareType(
        owner = this.owner?.toCameraShareUserType()
)
