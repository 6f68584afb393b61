package unnamed

import io.swagger.server.network.models.ImageSettingsStructType

/**
 * State of the video screen's PTZ panel (PtzViewModel): what the panel shows and allows, or an
 * error, or whether a request is running.
 */
sealed class PtzViewState {

    data class Loading(val isLoading: Boolean) : PtzViewState()

    data class Error(val error: Throwable) : PtzViewState()

    /**
     * Defaults describe a hidden panel with every control off and a step of 1.
     */
    data class Data(
        val hideAllPtz: Boolean = false,
        val imageSettingsStructType: ImageSettingsStructType? = null,
        val showPtzPanel: Boolean = false,
        val showPtzSavePositionCameraPanel: Boolean = false,
        val ptzAbsolute: Boolean = false,
        val ptzPanEnabled: Boolean = false,
        val ptzTiltEnabled: Boolean = false,
        val ptzZoomEnabled: Boolean = false,
        val ptzZoomMax: Int = 0,
        val ptzRewindEnabled: Boolean = true,
        val ptzActionUseAnimation: Boolean = false,
        val ptzPanelUseAnimation: Boolean = false,
        val ptzEnabledEditPositionName: Boolean = false,
        val focusEnabled: Boolean = false,
        val invalidateOptionsMenu: Boolean = false,
        val step: Int = 1
    ) : PtzViewState()
}
