/*
 * Converts the generated calendar day model to the local type; the date and events pass through,
 * and both flags go through SafeUnbox.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserEstoreCalendarDayStruct
import io.swagger.server.network.SafeUnbox

fun UserEstoreCalendarDayStruct.toUserEstoreCalendarDayStructType(): UserEstoreCalendarDayStructType {
    return UserEstoreCalendarDayStructType(day, eventKindIdList, SafeUnbox.safe(isBookmarks), SafeUnbox.safe(isArchive))
}
