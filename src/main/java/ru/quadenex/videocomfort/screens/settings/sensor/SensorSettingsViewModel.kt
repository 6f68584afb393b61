/*
 * Runs the sensor settings screen for one camera: it loads the sound, passive infrared, line
 * crossing and motion trigger settings, turns them into one Content view state, and saves switch
 * and slider changes back through the interactor. initialize must be called first, because it sets
 * cameraUid, which every request and navigation reads. Each request goes through doRequest with a
 * success handler and an error handler. A successful response copies the cached content and
 * publishes it through updateContent. A VcApiException closes the screen during loading and posts
 * ShowError during saving; any other throwable switches the screen to Retry(true).
 */
package ru.quadenex.videocomfort.screens.settings.sensor

import io.swagger.server.network.models.LineCrossingTriggerSettingsType
import io.swagger.server.network.models.PirTriggerSettingsType
import io.swagger.server.network.models.SoundTriggerSettingsType
import io.swagger.server.network.models.body.UserCamerasMotionTriggersParamsType
import javax.inject.Inject
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.data.network.VcApiException
import ru.quadenex.videocomfort.factory.settings.sensor.SensorSettingsFactory
import unnamed.CameraDirections
import unnamed.CameraRepository
import unnamed.SensorSettingsAction
import unnamed.SensorSettingsInteractor
import unnamed.ViewState

class SensorSettingsViewModel @Inject constructor(
    private val sensorSettingsInteractor: SensorSettingsInteractor,
    private val cameraInteractor: CameraRepository
) : BaseMviViewModel<ViewState, SensorSettingsAction>() {

    /**
     * lateinit, so any request or navigation made before initialize throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cameraUid: String
    /**
     * Cache of the last published Content. Loading and Retry states go through setState without
     * changing it, so the handlers always copy from the real settings values.
     */
    private var content: ViewState.Content = ViewState.Content()

    fun initialize(cameraUid: String) {
        this.cameraUid = cameraUid
        // Clears the Retry(true) state that a failed earlier load may have left.
        setState(ViewState.Retry(false))
        fetchSensorSettings()
    }

    override fun createInitialState(): ViewState = content

    override fun onLoadingChanged(isInLoading: Boolean) {
        setState(ViewState.Loading(isInLoading))
    }

    /**
     * Asks for every SensorSettingsFactory.Setting value in one request, so a single response
     * fills the whole screen.
     */
    private fun fetchSensorSettings() =
        doRequest(
            sensorSettingsInteractor.getSensorSettings(cameraUid, SensorSettingsFactory.Setting.values().toSet()),
            ::handleSensorSettings,
            ::handleSensorErrors
        )

    /**
     * Load failures only. An API error leaves the screen, because it has nothing to show. Any
     * other throwable offers a retry instead.
     */
    private fun handleSensorErrors(throwable: Throwable) {
        if (throwable is VcApiException) {
            postAction(SensorSettingsAction.CloseScreen)
            navigateBack()
        } else {
            setState(ViewState.Retry(true))
        }
    }

    /**
     * Save failures. An API error keeps the screen and posts ShowError; any other throwable falls
     * back to the retry state.
     */
    private fun handleSettingsError(throwable: Throwable) {
        if (throwable is VcApiException) {
            postAction(SensorSettingsAction.ShowError)
        } else {
            setState(ViewState.Retry(true))
        }
    }

    /**
     * A null settings block hides its row, and its checked flag becomes false, because null ==
     * ALWAYS_ON is false. For example, motion mode ALWAYS_ON with an empty regions list gives
     * motionDetectionChecked true and motionDetectionRegionsConfigured false. The motion row needs
     * both the settings and the preset list.
     */
    private fun handleSensorSettings(sensorSettings: SensorSettingsInteractor.SensorSettings) {
        if (sensorSettings.isCameraUnavailable) {
            postAction(SensorSettingsAction.CloseScreen)
            navigateBack()
        } else {
            sensorSettings.run {
                val isMotionDetectionAlwaysOn =
                    motionTriggerSettings?.mode == UserCamerasMotionTriggersParamsType.ModeEnum.ALWAYS_ON
                updateContent(
                    content.copy(
                        lineCrossingDetectionVisible = lineCrossingDetectionSettings != null,
                        lineCrossingDetectionEnabled = lineCrossingDetectionSettings?.mode == LineCrossingTriggerSettingsType.ModeEnum.ALWAYS_ON,
                        soundTriggerSettingsVisible = soundDetectionSettings != null,
                        soundTriggerSettingsChecked = soundDetectionSettings?.mode == SoundTriggerSettingsType.ModeEnum.ALWAYS_ON,
                        soundDaySensitivityProgress = soundDetectionSettings?.daySensitivity,
                        passiveInfraredVisible = pirTriggerSettings != null,
                        passiveInfraredChecked = pirTriggerSettings?.mode == PirTriggerSettingsType.ModeEnum.ALWAYS_ON,
                        motionDetectionVisible = motionTriggerSettings != null && motionTriggerPresetList != null,
                        motionDetectionChecked = isMotionDetectionAlwaysOn,
                        motionDetectionRegionsConfigured = isMotionDetectionAlwaysOn && !motionTriggerSettings?.regions.isNullOrEmpty(),
                        motionDetectionPresetName = motionTriggerSettings?.generalPresetName,
                        motionDetectionPresetList = motionTriggerPresetList ?: emptyList()
                    )
                )
            }
        }
    }

    /**
     * The only place content is changed, so the cache and the published state cannot drift apart.
     */
    private fun updateContent(newContent: ViewState.Content) {
        content = newContent
        setState(newContent)
    }

    private fun saveSoundSettings(newSoundCheckedState: Boolean, newDaySensitivity: Int) {
        doRequest(
            sensorSettingsInteractor.setSoundTrigger(
                cameraUid,
                newSoundCheckedState,
                newDaySensitivity
            ),
            { soundTriggerSettingsType ->
                updateContent(
                    content.copy(
                        soundTriggerSettingsChecked = soundTriggerSettingsType.mode == SoundTriggerSettingsType.ModeEnum.ALWAYS_ON,
                        soundDaySensitivityProgress = soundTriggerSettingsType.daySensitivity
                    )
                )
            },
            { throwable ->
                updateContent(content)
                // Republishes the cached Content, which still holds the values from before the
                // request, so the view goes back to them before the error is reported.
                handleSettingsError(throwable)
            }
        )
    }

    private fun saveMotionDetectionSettings(
        newMotionDetectionCheckedState: Boolean,
        presetName: String?
    ) {
        // The fourth argument is passed by position as null. The success handler reads the mode
        // and the preset name from the server's response, not from the values sent.
        doRequest(
            sensorSettingsInteractor.setMotionTrigger(
                cameraUid = cameraUid,
                isEnabled = newMotionDetectionCheckedState,
                presetName = presetName,
                null,
            ),
            { userCamerasMotionTriggersParamsType ->
                updateContent(
                    content.copy(
                        motionDetectionChecked = userCamerasMotionTriggersParamsType.mode == UserCamerasMotionTriggersParamsType.ModeEnum.ALWAYS_ON,
                        motionDetectionPresetName = userCamerasMotionTriggersParamsType.generalPresetName
                    )
                )
            },
            { throwable ->
                updateContent(content)
                // Same rollback as in saveSoundSettings: the old Content is shown again, then the
                // error is handled.
                handleSettingsError(throwable)
            }
        )
    }

    /**
     * Skips the request if the state is unchanged. If no sensitivity was loaded, 0 is sent:
     * turning sound on with a null progress calls saveSoundSettings(true, 0).
     */
    fun onSoundChanged(isChecked: Boolean) {
        if (isChecked != content.soundTriggerSettingsChecked) {
            saveSoundSettings(isChecked, content.soundDaySensitivityProgress ?: 0)
        }
    }

    /**
     * Has no equality check, so every progress value it gets is saved. The current checked state
     * is sent with it.
     */
    fun onDaySensitivityChanged(progress: Int) {
        saveSoundSettings(content.soundTriggerSettingsChecked, progress)
    }

    fun onLineCrossingSettingsClick() {
        openDirection(CameraDirections.toLineCrossingFragment(cameraUid))
    }

    /**
     * The new checked state comes from the mode the server returns, not from isChecked.
     */
    fun onPassiveInfraredChanged(isChecked: Boolean) {
        if (isChecked != content.passiveInfraredChecked) {
            doRequest(
                sensorSettingsInteractor.setPirTrigger(cameraUid, isChecked),
                { pirTriggerSettingsType ->
                    updateContent(
                        content.copy(passiveInfraredChecked = pirTriggerSettingsType.mode == PirTriggerSettingsType.ModeEnum.ALWAYS_ON)
                    )
                },
                { throwable ->
                    updateContent(content)
                    handleSettingsError(throwable)
                }
            )
        }
    }

    /**
     * Keeps the current preset name, so only the enabled state changes.
     */
    fun onMotionDetectionChanged(isChecked: Boolean) {
        if (isChecked != content.motionDetectionChecked) {
            saveMotionDetectionSettings(
                newMotionDetectionCheckedState = isChecked,
                presetName = content.motionDetectionPresetName,
            )
        }
    }

    fun onMotionDetectionSettingsClick() {
        openDirection(CameraDirections.toMotionDetection(cameraUid))
    }

    /**
     * Keeps the current enabled state, and saves only when a different preset is picked.
     */
    fun onMotionDetectionPresetSelected(selectedPresetName: String) {
        if (content.motionDetectionPresetName != selectedPresetName) {
            saveMotionDetectionSettings(
                newMotionDetectionCheckedState = content.motionDetectionChecked,
                presetName = selectedPresetName,
            )
        }
    }
}
