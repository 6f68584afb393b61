/*
 * Serializable record of a camera share user's email, first name and last name, all optional.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class CameraShareUserType (
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null
): Serializable
