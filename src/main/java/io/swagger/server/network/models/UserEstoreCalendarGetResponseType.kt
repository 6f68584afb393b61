/*
 * A calendar reply: a status string plus the days, empty by default.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserEstoreCalendarGetResponseType(
    val status: String? = null,
    val days: List<UserEstoreCalendarDayStructType> = emptyList()
): Serializable
