/*
 * Serializable response whose status defaults to "ok" and whose camera ownership is optional.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserCamerasOwnershipGetResponseType(
    val status: String = "ok",
    val cameraOwnership: CameraOwnershipType? = null
) : Serializable
