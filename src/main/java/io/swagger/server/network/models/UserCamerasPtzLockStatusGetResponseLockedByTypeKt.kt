/*
 * Maps the generated lock-holder model onto the serializable network type, passing values in
 * constructor order.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasPtzLockStatusGetResponseLockedBy
import io.swagger.server.network.SafeUnbox

/**
 * id and isMe go through SafeUnbox.safe because the target fields are non-null Int and Boolean;
 * email and the two name strings are copied as they are and may stay null.
 */
fun UserCamerasPtzLockStatusGetResponseLockedBy.toUserCamerasPtzLockStatusGetResponseLockedByType(): UserCamerasPtzLockStatusGetResponseLockedByType =
        UserCamerasPtzLockStatusGetResponseLockedByType(SafeUnbox.safe(id), SafeUnbox.safe(isMe), email, firstName, lastName)
