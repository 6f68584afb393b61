/*
 * Copies the epoch from a CurrentTimeGetResponse into the network-side type unchanged.
 */
package io.swagger.server.network.models

import io.swagger.server.model.CurrentTimeGetResponse

fun CurrentTimeGetResponse.toCurrentTimeGetResponseType() = CurrentTimeGetResponseType(
	epoch
)
