package unnamed

import android.view.View

import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.data.room.entities.Environment
import ru.quadenex.videocomfort.screens.environment.EnvironmentRecyclerAccountViewState

/**
 * Immutable screen state in which every with method returns a changed copy, so the caller must
 * keep the result. The copy is shallow, so both lists are shared with the previous state. Nothing
 * here checks selectedItemPosition against either list, and its default of 0 applies even when the
 * lists are empty. Nothing keeps dataList and recyclerList the same length or order. The text
 * fields hold string resource ids, and the visibility fields hold View visibility constants. By
 * default the lists and texts are empty, both buttons are visible, and all fields and Apply are
 * disabled.
 */
data class EnvironmentListViewState(
    val dataList: List<Environment> = emptyList(),                               // Список окружений
    val selectedItemPosition: Int = 0,                                           // Позиция выбранного элемента
    val environmentName: String = "",                                            // Наименование окружения
    val environmentBaseUrl: String = "",                                         // Адрес сервера
    val environmentDmhUrl: String = "",                                          // Адрес DMH сервера
    val environmentNameEnabled: Boolean = false,                                 // Флаг изменения поля Наименование окружения
    val environmentBaseUrlEnabled: Boolean = false,                              // Флаг изменения поля Адрес сервера
    val environmentDmhUrlEnabled: Boolean = false,                               // Флаг изменения поля Адрес DMH
    val environmentWebsocketUrlEnabled: Boolean = false,                         // Флаг изменения поля Адрес WS
    val addButtonTextRes: Int = R.string.environment_add_button_title,           // Текст действия кнопки "ДОБАВИТЬ"
    val deleteButtonTextRes: Int = R.string.environment_delete_button_title,     // Текст действия кнопки "УДАЛИТЬ"
    val addButtonVisibility: Int = View.VISIBLE,                                // Видимость кнопки "ДОБАВИТЬ"
    val deleteButtonVisibility: Int = View.VISIBLE,                             // Видимость кнопки "УДАЛИТЬ"
    val recyclerList: List<EnvironmentRecyclerAccountViewState> = emptyList(),   // Список окружений в Recycler для отображения
    val isApplyButtonEnabled: Boolean = false                                    // Флаг активности кнопки Применить
) {
    /**
     * Установка позиции выбранного элемента
     */
    fun withSelectedItemPosition(selectedItemPosition: Int) =
        copy(selectedItemPosition = selectedItemPosition)

    /**
     * Установка Наименования окружения
     */
    fun withEnvironmentName(environmentName: String) =
        copy(environmentName = environmentName)

    /**
     * Установка Адреса сервера
     */
    fun withEnvironmentBaseUrl(environmentBaseUrl: String) =
        copy(environmentBaseUrl = environmentBaseUrl)

    /**
     * Установка Адреса DMH сервера
     */
    fun withEnvironmentDmhUrl(environmentDmhUrl: String) =
        copy(environmentDmhUrl = environmentDmhUrl)

    /**
     * Установка Флага активности Наименования окружения
     */
    fun withEnvironmentNameEnabled(environmentNameEnabled: Boolean) =
        copy(environmentNameEnabled = environmentNameEnabled)

    /**
     * Установка Флага активности Адреса сервера
     */
    fun withEnvironmentBaseUrlEnabled(environmentBaseUrlEnabled: Boolean) =
        copy(environmentBaseUrlEnabled = environmentBaseUrlEnabled)

    /**
     * Установка Флага активности Адреса DMH сервера
     */
    fun withEnvironmentDmhUrlEnabled(environmentDmhUrlEnabled: Boolean) =
        copy(environmentDmhUrlEnabled = environmentDmhUrlEnabled)

    /**
     * Установка Флага активности WS
     */
    fun withEnvironmentWebsocketUrlEnabled(environmentWebsocketUrlEnabled: Boolean) =
        copy(environmentWebsocketUrlEnabled = environmentWebsocketUrlEnabled)

    /**
     * Установка списка окружений для Recycler окружений
     */
    fun withRecyclerList(recyclerList: List<EnvironmentRecyclerAccountViewState>) =
        copy(recyclerList = recyclerList)

    /**
     * Установка текста действия кнопки "ДОБАВИТЬ"
     */
    fun withAddButtonTextRes(addButtonTextRes: Int) =
        copy(addButtonTextRes = addButtonTextRes)

    /**
     * Установка видимости кнопки "ДОБАВИТЬ"
     */
    fun withAddButtonVisibility(addButtonVisibility: Int) =
        copy(addButtonVisibility = addButtonVisibility)

    /**
     * Установка активности кнопки Применить
     */
    fun withApplyButtonEnabled(isApplyButtonEnabled: Boolean) =
        copy(isApplyButtonEnabled = isApplyButtonEnabled)

    /**
     * Установка списка объектов данных
     */
    fun withDataList(dataList: List<Environment>) =
        copy(dataList = dataList)

    /**
     * Установка текста действия кнопки "УДАЛИТЬ"
     */
    fun withDeleteButtonTextRes(deleteButtonTextRes: Int) =
        copy(deleteButtonTextRes = deleteButtonTextRes)

    /**
     * Установка видимости кнопки "УДАЛИТЬ"
     */
    fun withDeleteButtonVisibility(deleteButtonVisibility: Int) =
        copy(deleteButtonVisibility = deleteButtonVisibility)
}
