/*
 * Serializable holder for a camera invite's id, email, refresh time and resend wait; every field
 * is nullable.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class CameraInviteType(
        val id: Int? = null,
        val email: String? = null,
        val refreshedAt: Double? = null,
        var resendAvailableIn: Int? = null
) : Serializable
