/*
 * Builds UserBakedArchivesLimitsType from a limits response by parsing both minute strings; a null
 * or non-numeric string becomes null.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserBakedArchivesLimitsResponseLimits

fun UserBakedArchivesLimitsResponseLimits.toUserBakedArchivesLimitsType(): UserBakedArchivesLimitsType =
    UserBakedArchivesLimitsType(
        availableMinutes = availableMinutes?.toIntOrNull(),
        usedMinutes = usedMinutes?.toIntOrNull()
    )
