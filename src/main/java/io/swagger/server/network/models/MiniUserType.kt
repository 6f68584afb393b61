/*
 * Serializable user reference with an integer id that defaults to zero and an optional email.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class MiniUserType(val id: Int = 0, val email: String? = null) : Serializable
