/*
 * Holds a PTZ lock action as a serializable body and converts it to UserCamerasPtzLockPutParams by
 * passing the action's string value to the model enum's fromValue.
 */
package io.swagger.server.network.models.body

import io.swagger.server.model.UserCamerasPtzLockPutParams
import java.io.Serializable

data class UserCamerasPtzLockPutParamsType(var lockAction: LockActionEnum? = null) : Serializable {
    enum class LockActionEnum(val value: String) {
        LOCK("lock"),
        UNLOCK("unlock"),
        UNLOCK_REWIND("unlock_rewind");

        companion object {
            /**
             * Gives null when no action has the given value.
             */
            fun from(search: String?) = values().find { lae ->
                lae.value == search
            }
        }
    }
}

fun UserCamerasPtzLockPutParamsType.toUserCamerasPtzLockPutParams() =
    UserCamerasPtzLockPutParams().also { u ->
        u.lockAction =
            io.swagger.server.model.UserCamerasPtzLockPutParams.LockActionEnum.fromValue(
                lockAction?.value
            )
    }
