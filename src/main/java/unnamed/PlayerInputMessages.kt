/*
 * Returns the user-facing Russian message that names the selected archive video source. Both SD
 * card inputs share one message.
 */
package unnamed

import ru.quadenex.videocomfort.screens.video.PlayerInput

fun PlayerInput.getArchiveSourceMessage(): String {
    return when (this) {
        PlayerInput.CLOUD -> "Источником архивного видео выбран серверный архив."
        PlayerInput.RECORDER -> "Источником архивного видео выбран архив VMS."
        PlayerInput.RECORDER_SD_CARD,
        PlayerInput.SD_CARD -> "Источником архивного видео выбрана SD-карта камеры."
    }
}
