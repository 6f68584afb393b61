/*
 * Copies all six fields of a CameraMemoryCardState into a CameraMemoryCardStateType; the state
 * value is passed on as is, so both types share the same StateEnum.
 */
@file:JvmName("CameraMemoryCardStateTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.CameraMemoryCardState

fun CameraMemoryCardState.toCameraMemoryCardStateType(): CameraMemoryCardStateType {
    return CameraMemoryCardStateType(
        updatedAt = this.updatedAt,
        state = this.state,
        message = this.message,
        capacity = this.capacity,
        used = this.used,
        junk = this.junk
    )
}
