/*
 * Serializable PTZ lock status for a camera: a status string, the lock holder and a lockedAt
 * DateTime, all nullable.
 */
package io.swagger.server.network.models

import java.io.Serializable
import org.joda.time.DateTime

data class UserCamerasPtzLockStatusGetResponseType(
    val status: String? = null,
    val lockedBy: UserCamerasPtzLockStatusGetResponseLockedByType? = null,
    val lockedAt: DateTime? = null
    
) : Serializable
