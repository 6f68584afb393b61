package unnamed

import io.swagger.server.network.models.CameraType

import ru.quadenex.videocomfort.screens.video.PlayerInput

/**
 * State of the video screen (VideoViewModel): the camera shown, its playback inputs, which
 * controls and hints show, and the dialog asked for. A null status means nothing is loaded yet.
 */
data class VideoScreenState(
    val status: Status? = null,
    val camera: CameraType? = null,
    val inputs: List<PlayerInput> = emptyList(),
    val selectedInput: PlayerInput = PlayerInput.CLOUD,
    val isControlsEnabled: Boolean = false,
    val isOptionsVisible: Boolean = false,
    val isMessageVisible: Boolean = false,
    val dialogType: DialogType? = null,
    val isPttHelpEnabled: Boolean = false,
    val isBlinkEnabled: Boolean = false,
    val isClickable: Boolean = true
) {

    enum class Status { LOADING, READY, ERROR }

    /** The live menu item and the save layout show only with the options. */
    val isEnabled: Boolean
        get() = isOptionsVisible

    fun hasMultipleInputs(): Boolean = inputs.size > 1

    sealed class DialogType {
        /** The chosen input needs the camera to restart, or the user may not use it. */
        object InputSwitch : DialogType()

        /** Saving a frame needs the storage permission; settings are offered once it was refused. */
        data class Storage(private val openSettings: Boolean) : DialogType() {
            fun canOpenSettings(): Boolean = openSettings
        }

        object Info : DialogType()

        object Warning : DialogType()
    }
}
