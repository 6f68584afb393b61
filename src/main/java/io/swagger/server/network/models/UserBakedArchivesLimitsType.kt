/*
 * Holds available and used minute counts and derives the minutes still left, clamped at zero so
 * that overuse gives 0 rather than a negative value.
 */
package io.swagger.server.network.models

import io.swagger.server.network.safe

import java.io.Serializable

import kotlin.math.max

data class UserBakedArchivesLimitsType(
    val availableMinutes: Int? = null,
    val usedMinutes: Int? = null
) : Serializable {

    // Never negative; null when no limit is known
    val remainingMinutes: Int?
        get() = availableMinutes?.let { max(it - usedMinutes.safe(), 0) }

    /**
     * Uses data-class equality, so this is true only when both counts are null.
     */
    val isEmpty: Boolean
        get() = this == empty

    companion object {

        private val Empty: UserBakedArchivesLimitsType = UserBakedArchivesLimitsType()

        val empty: UserBakedArchivesLimitsType
            get() = Empty

    }

}
