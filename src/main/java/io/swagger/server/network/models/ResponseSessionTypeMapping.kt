/*
 * Builds a ResponseSessionType from a ResponseSession, passing id through SafeUnbox.safe to fill
 * the non-null Int field.
 */
@file:JvmName("ResponseSessionTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.ResponseSession
import io.swagger.server.network.SafeUnbox

fun ResponseSession.toResponseSessionType(): ResponseSessionType = ResponseSessionType(status, SafeUnbox.safe(id), token)
