/*
 * Backs the motion detection settings screen for one camera. start stores the camera id, requests
 * the motion trigger settings and preset list, and posts a screenshot load. The reply fills a
 * cached Content state. Toggle and region edits update that copy, and saveRegions sends the
 * regions, mode and a resolved preset name, then navigates back.
 */
package ru.quadenex.videocomfort.screens.settings.motion.detection

import com.google.gson.Gson
import io.swagger.server.network.models.MotionRegionType
import io.swagger.server.network.models.body.UserCamerasMotionTriggersParamsType
import javax.inject.Inject
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.data.network.response.error.ErrorResponse
import ru.quadenex.videocomfort.factory.settings.sensor.SensorSettingsFactory
import ru.quadenex.videocomfort.image.ImageRequestFactory
import ru.quadenex.videocomfort.network.Preset
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import unnamed.CameraImageRequestFactory as ScreenshotInteractor
import unnamed.SensorSettingsInteractor

class MotionDetectionViewModel @Inject constructor(
    private val sensorSettingsInteractor: SensorSettingsInteractor,
    private val screenshotInteractor: ScreenshotInteractor,
    private val gson: Gson
) : BaseMviViewModel<MotionDetectionState, MotionDetectionEffect>() {

    /**
     * Assigned in start and read by the requests that start and saveRegions make.
     */
    private lateinit var cameraUid: String

    /**
     * Stays null until settings load; while null, saveRegions sends nothing and only navigates
     * back.
     */
    private var triggersParams: UserCamerasMotionTriggersParamsType? = null
    /**
     * Kept apart from the current state because Loading or Retry can replace it, so every copy
     * starts from the last content.
     */
    private var contentState: MotionDetectionState.Content = MotionDetectionState.Content()

    /**
     * Stores the new regions first so resolvePresetName sees them. If no settings were loaded or
     * doRequest returns null, it navigates back at once.
     */
    fun saveRegions(regionList: List<MotionRegionType>) {
        triggersParams?.let { params ->
            updateContent(value = contentState.copy(regionsList = regionList))
            val name = resolvePresetName()
            val isAlways = params.mode == UserCamerasMotionTriggersParamsType.ModeEnum.ALWAYS_ON

            val result = doRequest(
                observable = sensorSettingsInteractor.setMotionTrigger(cameraUid, isAlways, name, regionList),
                onError = {
                    val message = ErrorResponse.getInstance(gson, it).getMessage("base")
                    postAction(MotionDetectionEffect.ErrorMessage(message))
                    navigateBack()
                },
                onLoaded = { navigateBack() }
            )

            if (result != null) return
        }

        navigateBack()
    }

    private fun resolvePresetName(): String? {
        val regions = contentState.regionsList
        val presetName = triggersParams?.generalPresetName

        // A name is sent unless priority is checked and at least one region exists.
        if (!contentState.isPriorityChecked || regions.isEmpty()) {
            // Falls back to the middle enabled preset when the loaded settings had no general
            // preset name.
            return presetName ?: findMiddlePresetName()
        }

        return null
    }

    // Picks the middle one of the enabled presets
    private fun findMiddlePresetName(): String? {
        // With 4 enabled presets, middle is (4 - 1) / 2 = 1, the lower of the two middle ones;
        // with 5 it is 2.
        return contentState.sensitivityPresetList
            .filter(Preset::isEnabled)
            .let { enabledPresetList ->
                val middle = (enabledPresetList.size - 1) / 2
                // The empty check matters because (0 - 1) / 2 is 0 in Kotlin, which would index an
                // empty list.
                return@let if (enabledPresetList.isEmpty()) null else enabledPresetList[middle]
            }?.name
    }

    /**
     * Stores the on-screen regions along with the flag so later copies of contentState keep them.
     */
    fun onPriorityToggled(isChecked: Boolean, regions: List<MotionRegionType>) {
        updateContent(
            value = contentState.copy(
                isPriorityChecked = isChecked,
                regionsList = regions
            )
        )
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        setState(MotionDetectionState.Loading(isLoading))
    }

    override fun createInitialState(): MotionDetectionState = contentState

    /**
     * cameraUid must be set before both requests read it; Retry(false) clears an earlier error
     * state.
     */
    fun start(cameraUid: String) {
        this.cameraUid = cameraUid
        setState(MotionDetectionState.Retry(false))

        fetchSensorSettings()
        loadScreenshot()
    }

    private fun fetchSensorSettings() {
        val settings = setOf(
            SensorSettingsFactory.Setting.MOTION_TRIGGER,
            SensorSettingsFactory.Setting.MOTION_TRIGGER_PRESET_LIST
        )

        doRequest(
            observable = sensorSettingsInteractor.getSensorSettings(cameraUid, settings),
            onLoaded = this::applySensorSettings,
            onError = {
                setState(MotionDetectionState.Retry(true))
            }
        )
    }

    /**
     * When the camera is unavailable, only Idle is posted and triggersParams is left unchanged.
     */
    private fun applySensorSettings(settings: SensorSettingsInteractor.SensorSettings) {
        if (settings.isCameraUnavailable) {
            postAction(MotionDetectionEffect.Idle)
        } else {
            triggersParams = settings.motionTriggerSettings

            // Priority counts as checked when no general preset name is set, including when
            // trigger settings are missing.
            val isPriorityChecked = settings.motionTriggerSettings?.generalPresetName == null
            val regions = settings.motionTriggerSettings?.regions ?: listOf()
            val presets = settings.motionTriggerPresetList ?: listOf()

            updateContent(
                value = contentState.copy(
                    isPriorityChecked = isPriorityChecked,
                    regionsList = regions,
                    sensitivityPresetList = presets
                )
            )
        }
    }

    private fun loadScreenshot() {
        // Turning off Glide's disk and memory caches makes each load fetch a fresh frame.
        val options = RequestOptions().apply {
            diskCacheStrategy(DiskCacheStrategy.NONE)
            skipMemoryCache(true)
        }

        postAction(
            MotionDetectionEffect.LoadScreenshot(
                glideUrl = screenshotInteractor.createForCameraUid(
                    cameraUid,
                    ImageRequestFactory.Size.LARGE,
                    ImageRequestFactory.Kind.TIMELINE,
                    null
                ),
                requestOptions = options
            )
        )
    }

    /**
     * All content changes go through here so the cached copy and the shown state stay equal.
     */
    private fun updateContent(value: MotionDetectionState.Content) {
        contentState = value
        setState(value)
    }
}
