/*
 * Maps a CamerasJsonCameraGroup model to the serializable group type, copying id and name as they
 * are.
 */
@file:JvmName("CamerasJsonCameraGroupTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.CamerasJsonCameraGroup

fun CamerasJsonCameraGroup.toCamerasJsonCameraGroupType() = CamerasJsonCameraGroupType(id, name)
