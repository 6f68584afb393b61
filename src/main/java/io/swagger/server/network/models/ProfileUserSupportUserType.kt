/*
 * Serializable support user record holding only an optional email.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class ProfileUserSupportUserType(
  val email: String? = null
) : Serializable
