/*
 * Screen states for detection settings: loading, retry, or content holding each detector's
 * visibility and on/off state, the sound sensitivity, and the motion preset choices.
 */
package unnamed

import ru.quadenex.videocomfort.network.Preset

sealed class ViewState {

    data class Loading(val loading: Boolean) : ViewState()

    data class Retry( val retry: Boolean): ViewState()

    data class Content(
        val lineCrossingDetectionVisible: Boolean = false,
        val lineCrossingDetectionEnabled: Boolean = false,
        val soundTriggerSettingsVisible: Boolean = false,
        val soundTriggerSettingsChecked: Boolean = false,
        val soundDaySensitivityProgress: Int? = null,
        val passiveInfraredVisible: Boolean = false,
        val passiveInfraredChecked: Boolean = false,
        val motionDetectionVisible: Boolean = false,
        val motionDetectionChecked: Boolean = false,
        val motionDetectionRegionsConfigured: Boolean = false,
        val motionDetectionPresetName: String? = null,
        val motionDetectionPresetList: List<Preset> = emptyList()
    ) : ViewState() {

        /**
         * True only when line crossing, sound trigger, passive infrared and motion detection are
         * all off. Visibility flags play no part, so a hidden detector that is on still counts.
         */
        val isAllDetectionDisabled: Boolean
            get() = !lineCrossingDetectionEnabled && !soundTriggerSettingsChecked &&!passiveInfraredChecked && !motionDetectionChecked
    }

}
