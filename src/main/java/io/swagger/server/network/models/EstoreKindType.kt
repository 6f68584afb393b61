package io.swagger.server.network.models

import java.io.Serializable

/**
 * Unlike the other types here, no field has a default. Every argument, even null, must be passed
 * explicitly.
 */
data class EstoreKindType(
        val kind: Int?,

        /* Заголовок события для UI */
        val name: String?,

        /* Подзаголовок события для UI */
        val description: String?,

        /* Наименование стоп-сигнала */
        val capName: String?,

        /* Цвет */
        val color: String?,

        /* Картинка для веб */
        val picWeb: String?,

        /* Картинки для iOS */
        val picsIos: AlarmEventKindPicsIOSType?,

        /* Картинки для Android */
        val picsAndroid: AlarmEventKindPicsAndroidType?
        ) : Serializable {
}
