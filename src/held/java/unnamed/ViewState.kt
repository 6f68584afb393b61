package unnamed

import ru.quadenex.videocomfort.network.Preset

sealed class ViewState {

    data class Loading(val isLoading: Boolean) : ViewState()

    data class Retry( val isRetry: Boolean): ViewState()

    /**
     * Defaults describe a screen with every detection option hidden and off.
     */
    data class Content(
        val isLineCrossingDetectionVisible: Boolean = false,
        val isLineCrossingDetectionEnabled: Boolean = false,
        val isSoundTriggerSettingsVisible: Boolean = false,
        val isSoundTriggerSettingsChecked: Boolean = false,
        val soundDaySensitivityProgress: Int? = null,
        val isPassiveInfraredVisible: Boolean = false,
        val isPassiveInfraredChecked: Boolean = false,
        val isMotionDetectionVisible: Boolean = false,
        val isMotionDetectionChecked: Boolean = false,
        val isMotionDetectionRegionsConfigured: Boolean = false,
        val motionDetectionPresetName: String? = null,
        val motionDetectionPresetList: List<Preset> = emptyList()
    ) : ViewState() {

        /**
         * Checks only the four on/off flags and ignores visibility, so a hidden but enabled
         * detector still counts as active.
         */
        val isAllDetectionDisabled: Boolean
            get() = !isLineCrossingDetectionEnabled && !isSoundTriggerSettingsChecked &&!isPassiveInfraredChecked && !isMotionDetectionChecked
    }

}
