/*
 * A serializable share entry with an optional id and an optional CameraShareUserType user, both
 * null by default.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserShareType(
    val id: Int? = null,
    val user: CameraShareUserType? = null
) : Serializable
