/*
 * Video sources for the player; PortraitCalendarDialog stores one in its calendar arguments.
 */
package ru.quadenex.videocomfort.screens.video

enum class PlayerInput {
    CLOUD,
    RECORDER,
    RECORDER_SD_CARD,
    SD_CARD
}
