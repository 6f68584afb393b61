/*
 * Converts a MiniUserSubgroup into a MiniUserSubgroupType, passing its id through SafeUnbox.
 */
package io.swagger.server.network.models

import io.swagger.server.model.MiniUserSubgroup
import io.swagger.server.network.SafeUnbox

fun MiniUserSubgroup.toMiniUserSubgroupType() = MiniUserSubgroupType(
    id = SafeUnbox.safe(id),
)
