/*
 * A serializable response holding an optional epoch value, which is null by default.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class CurrentTimeGetResponseType(
	val epoch: Double? = null
) : Serializable
