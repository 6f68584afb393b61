/*
 * Serializable user-subgroup reference holding only an integer id, which defaults to zero.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class MiniUserSubgroupType(val id: Int = 0) : Serializable
