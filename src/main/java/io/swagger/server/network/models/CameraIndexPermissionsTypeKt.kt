/*
 * Copies mode and setSlug from the model unchanged, keeping nulls as null.
 */
package io.swagger.server.network.models

import io.swagger.server.model.CameraIndexPermissions

fun CameraIndexPermissions.toCameraIndexPermissionsType(): CameraIndexPermissionsType = CameraIndexPermissionsType(
        mode = this.mode,
        setSlug = this.setSlug
)
