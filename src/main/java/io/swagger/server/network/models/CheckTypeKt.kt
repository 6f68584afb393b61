/*
 * Maps a Check model to CheckType by unboxing its single flag.
 */
package io.swagger.server.network.models

import io.swagger.server.model.Check
import io.swagger.server.network.SafeUnbox

fun Check.toCheckType() = CheckType(
	SafeUnbox.safe(isCanAttachRoseCamera())
)
