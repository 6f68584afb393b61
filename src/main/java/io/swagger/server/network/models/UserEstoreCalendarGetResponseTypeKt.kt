/*
 * Converts the calendar reply and maps each day; a null day list becomes an empty list.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserEstoreCalendarGetResponse

fun UserEstoreCalendarGetResponse.toUserEstoreCalendarGetResponseType(): UserEstoreCalendarGetResponseType {
    return UserEstoreCalendarGetResponseType(status, days?.map { it.toUserEstoreCalendarDayStructType() } ?: emptyList())
}
