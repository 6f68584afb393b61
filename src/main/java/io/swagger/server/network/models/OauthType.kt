/*
 * Serializable holder for an OAuth provider, user id and nested info.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class OauthType(
  val provider: String? = null,
  val uid: String? = null,
  val info: OauthInfoType? = null
) : Serializable
