/*
 * States for the line-crossing screen: a loading flag, a retry state, or the editable Content,
 * whose defaults mean a disabled trigger with sensitivity 0 and no direction or line.
 */
package ru.quadenex.videocomfort.screens.settings.line.crossing

import io.swagger.server.network.models.CoordinatesType

sealed class LineCrossingState {
    data class Loading(val isLoading: Boolean) : LineCrossingState()
    data class Retry(val isRetry: Boolean = false) : LineCrossingState()

    data class Content(
        val isEnabled: Boolean = false,
        val directionPresetName: String? = null,
        val sensitivity: Int = 0,
        val coordinateBegin: CoordinatesType? = null,
        val coordinateEnd: CoordinatesType? = null
    ) : LineCrossingState()
}
