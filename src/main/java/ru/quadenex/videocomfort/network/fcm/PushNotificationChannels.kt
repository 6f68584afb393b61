/*
 * Defines the push notification channels, each with a display title, a description (empty for
 * several), and the lowercase event labels that belong to it. A channel's id is built from its
 * constant name. checkAffiliation tells whether an incoming text label belongs to that channel.
 */
package ru.quadenex.videocomfort.network.fcm

import java.util.Locale

enum class PushNotificationChannels(val title: String, val description: String, val itemIds: List<String>) {

    MOVEMENTS("Движение", "Зафиксировано движение в кадре", listOf("движение")),
    SOUND("Звук", "Зафиксирован звук перед камерой", listOf("звук")),
    LINE_CROSS("Пересечение линии", "Зафиксировано пересечение линии в кадре", listOf("пересечение линии")),
    VIEW_BLOCKED("Перекрытие обзора", "Зафиксировано перекрытие поля обзора камеры", listOf("перекрытие обзора")),
    ZONE_INTRUSION("Вторжение в зону", "Зафиксировано вторжение в зону в кадре", listOf("вторжение в зону")),
    BOOKMARK("Закладка", "Закладка", listOf("закладка")),
    PTZ("Управление PTZ", "Действие PTZ", listOf("управление ptz")),
    TRANSLATION_INTERRUPTED("Обрыв трансляции", "Отсутствие сигнала от канала", listOf("обрыв трансляции")),
    TRANSLATION_RESTORED("Восстановление трансляции", "", listOf("восстановление трансляции")),
    SWITCH_ON_OFF("Включение и выключение устройства", "", listOf("включение устройства", "выключение устройства")),
    TRANSLATION_RESUMED("Возобновлена трансляция", "", listOf("возобновлена трансляция")),
    TRANSLATION_STOPED("Остановлена трансляция", "", listOf("остановлена трансляция")),
    CONNECTION_LOST("Потеряна связь", "", listOf("потеряна связь")),
    CONNECTION_RESTORED("Восстановлена связь", "", listOf("восстановлена связь")),
    IC_DETECTOR("Инфракрасный датчик", "", listOf("инфракрасный датчик")),
    COMMON("Общие события", "", listOf());

    /**
     * The id is derived from the enum constant name, so renaming a constant changes the id; for
     * example MOVEMENTS yields ru.rt.videocomfort.MOVEMENTS.
     */
    val id: String get() = "ru.rt.videocomfort.$name"

    /**
     * The match is exact after lowercasing with the default locale, so extra spaces or other
     * wording miss. COMMON has no labels and never matches, while SWITCH_ON_OFF matches either of
     * its two labels.
     */
    fun checkAffiliation(text: String): Boolean {
        return itemIds.contains(text.lowercase(Locale.getDefault()))

    }
}
