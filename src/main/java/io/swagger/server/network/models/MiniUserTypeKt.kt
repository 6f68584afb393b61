/*
 * Converts a MiniUser into a MiniUserType, passing the id through SafeUnbox and copying email as
 * is.
 */
package io.swagger.server.network.models

import io.swagger.server.model.MiniUser
import io.swagger.server.network.SafeUnbox

fun MiniUser.toMiniUserType() = MiniUserType(
    id = SafeUnbox.safe(id),
    email = email,
)
