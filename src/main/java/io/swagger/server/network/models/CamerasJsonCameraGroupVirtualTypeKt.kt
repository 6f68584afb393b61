/*
 * Converts a virtual camera group model to the serializable type; the id goes through
 * SafeUnbox.safe, whose result must be a non-null Int.
 */
@file:JvmName("CamerasJsonCameraGroupVirtualTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.CamerasJsonCameraGroupVirtual
import io.swagger.server.network.SafeUnbox

fun CamerasJsonCameraGroupVirtual.toCamerasJsonCameraGroupVirtualType() = CamerasJsonCameraGroupVirtualType(SafeUnbox.safe(id))
