/*
 * Maps MiniDvr models into MiniDvrType values, passing each id through SafeUnbox.
 */
package io.swagger.server.network.models

import io.swagger.server.model.MiniDvr
import io.swagger.server.network.SafeUnbox

fun MiniDvr.toMiniDvrType() = MiniDvrType(
    id = SafeUnbox.safe(id)
)

/**
 * Keeps list order and size by calling the single-item mapper on each element.
 */
fun List<MiniDvr>.toMiniDvrType() = this.map {
    it.toMiniDvrType()
}
