/*
 * Serializable pairing of a CameraIndexPermissions mode and a set slug, both nullable.
 */
package io.swagger.server.network.models

import io.swagger.server.model.CameraIndexPermissions
import java.io.Serializable

data class CameraIndexPermissionsType(
    val mode: CameraIndexPermissions.ModeEnum? = null,
    val setSlug: String? = null
) : Serializable
