/*
 * Serializable holder for a DVR id, which defaults to zero when omitted.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class MiniDvrType(
    val id: Long = 0,
) : Serializable
