/*
 * Serializable role; permissions has no default, so every constructor call must supply it, even as
 * null.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class RoleType (
  val id: Int = 0,
  val name: String? = null,
  val permissions: List<String>?,
  val isGlobal: Boolean = false
) : Serializable
