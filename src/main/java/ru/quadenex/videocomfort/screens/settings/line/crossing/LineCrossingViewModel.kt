/*
 * Runs the line-crossing settings screen for one camera. initialize stores the uid, fetches its
 * line-crossing settings and posts a screenshot event. Loaded settings become Content, which the
 * setters copy and re-emit as the user edits. saveSettings sends the stored values with
 * caller-supplied line coordinates, then navigates back. contentState keeps the last Content apart
 * from the emitted state, since Loading and Retry states are emitted in between.
 */
package ru.quadenex.videocomfort.screens.settings.line.crossing

import io.swagger.server.network.models.CoordinatesType
import io.swagger.server.network.models.LineCrossingTriggerSettingsType
import javax.inject.Inject
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.factory.settings.sensor.SensorSettingsFactory
import ru.quadenex.videocomfort.image.ImageRequestFactory
import unnamed.CameraImageRequestFactory
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import unnamed.SensorSettingsInteractor

class LineCrossingViewModel @Inject constructor(
    private val sensorSettingsInteractor: SensorSettingsInteractor,
    private val screenshotInteractor: CameraImageRequestFactory
) : BaseMviViewModel<LineCrossingState, LineCrossingEvent>() {

    /**
     * Set only by initialize, so initialize must run first or any request that reads it throws.
     */
    private lateinit var cameraUid: String
    /**
     * Edits copy from here rather than from the emitted state, which may be Loading or Retry, so
     * loaded values are never lost.
     */
    private var contentState: LineCrossingState.Content = LineCrossingState.Content()

    fun initialize(cameraUid: String) {
        this.cameraUid = cameraUid

        // Starts with isRetry false; only a failed fetch sets Retry(true).
        setState(LineCrossingState.Retry())

        fetchSensorSettings()
        loadScreenshot()
    }

    fun saveSettings(beginCoordinates: CoordinatesType, endCoordinated: CoordinatesType, defaultDirectionName: String) {
        val isEnabled = contentState.isEnabled
        val sensitivity = contentState.sensitivity
        val directionPresetName = contentState.directionPresetName

        // The line comes from the arguments, not from stored state; a null stored direction falls
        // back to defaultDirectionName. On error, ErrorEvent is posted and the screen still
        // navigates back.
        doRequest(
            observable = sensorSettingsInteractor.setLineCrossingTrigger(
                cameraUid = cameraUid,
                isEnabled = isEnabled,
                sensitivity = sensitivity,
                beginCoordinate = beginCoordinates,
                endCoordinate = endCoordinated,
                directionName = directionPresetName ?: defaultDirectionName
            ),
            onLoaded = { navigateBack() },
            onError = {
                postAction(LineCrossingEvent.ErrorEvent)
                navigateBack()
            }
        )
    }

    fun setEnabled(isChecked: Boolean) {
        // An unchanged value emits nothing; the coordinates keep their stored values.
        if (contentState.isEnabled == isChecked) return

        updateState(contentState.copy(isEnabled = isChecked))
    }

    fun selectPreset(selectedPresetName: String, beginCoordinates: CoordinatesType, endCoordinated: CoordinatesType) {
        // Reselecting the current preset also discards the passed coordinates.
        if (contentState.directionPresetName == selectedPresetName) return

        updateState(
            contentState.copy(
                directionPresetName = selectedPresetName,
                coordinateBegin = beginCoordinates,
                coordinateEnd = endCoordinated
            )
        )
    }

    fun setSensitivity(progress: Int, beginCoordinates: CoordinatesType, endCoordinated: CoordinatesType) {
        // Unchanged sensitivity returns early; otherwise the caller's current line is stored too.
        if (contentState.sensitivity == progress) return

        updateState(
            contentState.copy(
                sensitivity = progress,
                coordinateBegin = beginCoordinates,
                coordinateEnd = endCoordinated
            )
        )
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        setState(LineCrossingState.Loading(isLoading))
    }

    override fun createInitialState() = contentState

    private fun loadScreenshot() {
        // Both Glide caches are skipped, so each load fetches a fresh frame instead of a cached
        // screenshot.
        val requestOptions = RequestOptions().apply {
            diskCacheStrategy(DiskCacheStrategy.NONE)
            skipMemoryCache(true)
        }
        val glideUrl = screenshotInteractor.createForCameraUid(cameraUid, ImageRequestFactory.Size.LARGE, ImageRequestFactory.Kind.TIMELINE, null)
        postAction(LineCrossingEvent.LoadScreenshot(glideUrl, requestOptions))
    }

    private fun fetchSensorSettings() {
        // Only line-crossing detection is requested.
        val settings = setOf(SensorSettingsFactory.Setting.LINE_CROSSING_DETECTION)
        doRequest(
            observable = sensorSettingsInteractor.getSensorSettings(cameraUid, settings),
            onLoaded = { handleSensorSettings(it) },
            onError = { setState(LineCrossingState.Retry(true)) }
        )
    }

    private fun handleSensorSettings(sensorSettings: SensorSettingsInteractor.SensorSettings) {
        // An unavailable camera leaves the state untouched.
        if (sensorSettings.isCameraUnavailable) {
            postAction(LineCrossingEvent.DisabledEvent)
            return
        }

        val lineCrossingTriggerSettings = sensorSettings.lineCrossingDetectionSettings
        // Missing settings give false, 0 and nulls; any mode other than ALWAYS_ON also counts as
        // disabled.
        val isEnabled = lineCrossingTriggerSettings?.mode == LineCrossingTriggerSettingsType.ModeEnum.ALWAYS_ON
        val directionPresetName = lineCrossingTriggerSettings?.direction?.name
        val sensitivity = lineCrossingTriggerSettings?.sensitivity ?: 0
        val beginCoordinates = lineCrossingTriggerSettings?.lineBegin
        val endCoordinated = lineCrossingTriggerSettings?.lineEnd

        updateState(
            contentState.copy(
                isEnabled = isEnabled,
                directionPresetName = directionPresetName,
                sensitivity = sensitivity,
                coordinateBegin = beginCoordinates,
                coordinateEnd = endCoordinated
            )
        )
    }

    /**
     * Every Content change in this class passes through here, keeping contentState and the emitted
     * state in step.
     */
    private fun updateState(value: LineCrossingState.Content) {
        contentState = value
        setState(value)
    }
}
