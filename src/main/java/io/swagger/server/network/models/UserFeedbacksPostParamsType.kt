/*
 * Holds the fields of a user feedback post, all nullable and mutable: its source, client platform
 * details, the user's name and email, the topic and the body. The nested enum ties each source to
 * a string value and finds a source by that string.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserFeedbacksPostParamsType (
    /* Идентификатор типа источника, для которого отправляется отзыв */
    var source                          : SourceEnum? = null,
    var platform                        : String? = null,
    var os                              : String? = null,
    var hasFlash                        : Boolean? = null,
    var flashVersion                    : String? = null,
    var resolution                      : String? = null,
    /* Адрес электронной почты пользователя */
    var email                           : String? = null,
    /* Имя пользователя */
    var firstName                       : String? = null,
    /* Фамилия пользователя */
    var lastName                        : String? = null,
    /* Тема отзыва */
    var topic                           : String? = null,
    /* Текст отзыва */
    var body                            : String? = null
): Serializable {
    enum class SourceEnum(val value: String) {
        MOBILE("mobile"),
        WEB   ("web"   )
        ;
        companion object {
            /**
             * Matching is by exact string, so an unknown or null value yields null rather than an
             * error.
             */
            fun from(findValue: String?): SourceEnum? = values().firstOrNull{it.value == findValue}
        }
    }
}
