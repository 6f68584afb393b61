/*
 * Serializable result holding only an optional status string, null by default.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class ResponseOkType (
  val status: String? = null
) : Serializable
