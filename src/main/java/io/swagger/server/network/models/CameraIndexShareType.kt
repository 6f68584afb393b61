/*
 * Serializable wrapper holding an optional owner of a shared camera.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class CameraIndexShareType(
    val owner: CameraShareUserType? = null
) : Serializable
