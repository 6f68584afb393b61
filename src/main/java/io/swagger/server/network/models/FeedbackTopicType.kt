package io.swagger.server.network.models

import java.io.Serializable

/**
 *
 * @param id Идентификатор
 * @param source Источник
 * @param topic Название темы обращения
 */
data class FeedbackTopicType (
    val id: Int = 0,

    val slug: String? = null,

    /* Источник */
    val source: String? = null,

    /* Название темы обращения */
    val topic: String? = null
) : Serializable
