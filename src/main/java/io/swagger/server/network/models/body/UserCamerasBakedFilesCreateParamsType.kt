package io.swagger.server.network.models.body

/**
 * All fields default to null, so a missing key stays null instead of false or zero.
 */
data class UserCamerasBakedFilesCreateParamsType (

    /** Время (в секундах) после которого нужно показать события. */
    var since: Double? = null,

    /** Время (в секундах) до которого нужно показать события. */
    var till: Double? = null,

    var digest: Boolean? = null,

    /** Минимальное отношение максимальной площади к минимальной для отрезка времени(в секундах). */
    var digestRatio: Double? = null,

    /** Показывать только события. */
    var eventsOnly: Boolean? = null

)
