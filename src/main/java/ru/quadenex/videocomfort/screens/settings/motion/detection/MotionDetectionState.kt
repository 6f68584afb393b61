/*
 * Screen states for motion detection: a loading flag, a retry flag, or the loaded content.
 */
package ru.quadenex.videocomfort.screens.settings.motion.detection

import io.swagger.server.network.models.MotionRegionType
import ru.quadenex.videocomfort.network.Preset

sealed class MotionDetectionState {

    data class Loading(
        val isLoading: Boolean
    ) : MotionDetectionState()

    /**
     * Defaults give an empty unchecked form, used as the initial state before settings arrive.
     */
    data class Content(
        val isPriorityChecked: Boolean = false,
        val sensitivityPresetList: List<Preset> = emptyList(),
        val regionsList: List<MotionRegionType> = emptyList()
    ) : MotionDetectionState()

    data class Retry(
        val isRetry: Boolean
    ) : MotionDetectionState()
}
