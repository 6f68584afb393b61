/*
 * Serializable record of the user holding a camera's PTZ lock; each field has a default, so it can
 * be built with no arguments.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserCamerasPtzLockStatusGetResponseLockedByType(
    val id: Int = 0,
    val me: Boolean = false,
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null
    
) : Serializable
