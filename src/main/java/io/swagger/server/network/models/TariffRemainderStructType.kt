package io.swagger.server.network.models

import java.io.Serializable

/**
 * Оставшиеся на текущую дату ресурсы пользователя
 * @param clipsCount Число оставшихся клипов
 */
data class TariffRemainderStructType (
    var bookmarkSeconds: Double? = null,
    var clipsCount: Int? = null,
    val invitesCount: Int? = null
): Serializable
