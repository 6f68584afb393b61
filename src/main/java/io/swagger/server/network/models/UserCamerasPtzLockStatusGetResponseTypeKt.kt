/*
 * Converts the generated lock-status response into the network type, using the lock-holder
 * extension for the nested value.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasPtzLockStatusGetResponse

/**
 * The safe call leaves lockedBy null when the response has no holder instead of converting it.
 */
fun UserCamerasPtzLockStatusGetResponse.toUserCamerasPtzLockStatusGetResponseType(): UserCamerasPtzLockStatusGetResponseType =
        UserCamerasPtzLockStatusGetResponseType(status, lockedBy?.toUserCamerasPtzLockStatusGetResponseLockedByType(), lockedAt)
