/*
 * Drives the camera settings screen as an MVI view model. It loads all settings for one camera
 * into a single Content state, then turns each switch or preset choice into one server request
 * whose reply is copied into that state. A private mirror of the last Content state lets every
 * handler compare against what is shown, revert on failure and build the next state by copy().
 * bindCamera must run first, since it sets the camera id that every request uses. Delete actions
 * post navigation and refresh events instead of changing state.
 */
package ru.quadenex.videocomfort.screens.camera.settings

import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.GetUserCamerasEncodingSchemaResponseType
import io.swagger.server.network.models.ImageSettingsStructType
import io.swagger.server.network.models.PresetInfoType
import io.swagger.server.network.models.TimeOffsetType
import io.swagger.server.network.models.UserCamerasModeGetResponseType
import io.swagger.server.network.models.VideoResolutionType
import io.swagger.server.network.models.WatermarkSchemaPresetType

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.data.network.VcApiException
import ru.quadenex.videocomfort.exceptions.CameraNotFoundError
import ru.quadenex.videocomfort.network.Preset

import unnamed.CameraEventsInteractor
import unnamed.CameraRepository as CameraInteractor
import unnamed.CameraRepository2 as CameraSettingsInteractor
import unnamed.UiState as CameraSettingsUiState
import unnamed.ViewEvent as CameraSettingsViewEvent
import unnamed.FragmentsInteractor
import io.reactivex.Observable as RequestObservable
import unnamed.ToNotificationFragmentDirections

class CameraSettingsViewModel @Inject constructor(
    private val cameraSettingsInteractor: CameraSettingsInteractor,
    private val cameraInteractor: CameraInteractor,
    private val eventsInteractor: CameraEventsInteractor,
    private val fragmentsInteractor: FragmentsInteractor,
) : BaseMviViewModel<CameraSettingsUiState, CameraSettingsViewEvent>() {

    /**
     * Set only by bindCamera; any handler called before it throws
     * UninitializedPropertyAccessException, since the property is lateinit.
     */
    private lateinit var cameraUid: String
    /**
     * Filled by applySettings from settings.maxBitrate and sent unchanged as the last argument of
     * setResolution; it stays 0 until settings load.
     */
    private var revision: Int = 0
    /**
     * Mirrors settings.isPublicationEnabled from the last load and picks the branch
     * onSharingSwitch takes; an AtomicBoolean keeps reads and writes atomic if callbacks arrive on
     * another thread.
     */
    private val isSaving = AtomicBoolean(false)

    /**
     * Last Content state pushed to the UI; it starts as Content() and is the state
     * createInitialState hands to the base class.
     */
    private var contentState = CameraSettingsUiState.Content()

    /**
     * Only Content values are recorded in contentState. Retry and Loading go to the base setState,
     * so the next copy() starts from the last content.
     */
    private fun setState(value: CameraSettingsUiState.Content) {
        contentState = value
        setState(value as CameraSettingsUiState)
    }

    /**
     * Lets a request chain end with the base doRequest call, so each handler reads as request,
     * success and failure in order.
     */
    private fun <T> RequestObservable<T>.doRequestNoComplete(onSuccess: (T) -> Unit, onFailed: (Throwable) -> Unit) = doRequest(this, onSuccess, onFailed)
    /**
     * Gives the Completable wrapper its own JVM name, because as an extension it compiles with the
     * Completable as its first parameter and could otherwise clash with the base method of the
     * same name and parameters.
     */
    @JvmName("doRequestCompletableOf")
    private fun io.reactivex.Completable.doRequestCompletable(onSuccess: () -> Unit, onFailed: (Throwable) -> Unit) = doRequestCompletable(this, onSuccess, onFailed)

    /**
     * Shows Retry(false) until settings arrive, then loads them; calling it again with another id
     * reloads over the existing contentState.
     */
    fun bindCamera(cameraUid: String) {
        this.cameraUid = cameraUid
        setState(CameraSettingsUiState.Retry(false))
        fetchCameraSettings()
    }

    /**
     * Each switch handler follows the same pattern: skip the request if the value already matches,
     * take the new value from the server reply and not from the switch, and on failure re-emit
     * contentState so the switch snaps back. Because the revert comes before handleError, a
     * non-API error leaves Retry(true) showing.
     */
    fun onNotificationSwitch(isChecked: Boolean) {
        if (isChecked == contentState.isNotificationSettingChecked) return

        cameraSettingsInteractor.setOwnership(cameraUid, isChecked).doRequestNoComplete(
            onSuccess = {
                setState(contentState.copy(isNotificationSettingChecked = it.pushEnabled))
            },
            onFailed = {
                setState(contentState)
                handleError(it, CameraSettingsViewEvent.BackEvent)
            }
        )
    }

    /**
     * The flip switch counts as on only when the reply's flipStyle is CENTER; any other style, or
     * none, shows it off.
     */
    fun onImageFlipSwitch(isChecked: Boolean) {
        if (isChecked == contentState.isCameraFlipSettingChecked) return

        cameraSettingsInteractor.setImageSettings(cameraUid, isChecked).doRequestNoComplete(
            onSuccess = {
                setState(
                    contentState.copy(isCameraFlipSettingChecked = it.flipStyle == ImageSettingsStructType.FlipStyleEnumType.CENTER)
                )
            },
            onFailed = {
                setState(contentState)
                handleError(it, CameraSettingsViewEvent.BackEvent)
            }
        )
    }

    /**
     * Both microphone switches send the pair of values, so changing one resends the other's
     * current value unchanged.
     */
    fun onMicrophoneSwitch(isChecked: Boolean) {
        if (isChecked == contentState.isMicrophoneSettingChecked) return
        saveMicrophoneSettings(isChecked, contentState.isNoiseReductionSettingChecked)
    }

    fun onNoiseReductionSwitch(isChecked: Boolean) {
        if (isChecked == contentState.isNoiseReductionSettingChecked) return
        saveMicrophoneSettings(contentState.isMicrophoneSettingChecked, isChecked)
    }

    /**
     * When isSaving is true the switch publishes or unpublishes directly. Otherwise no request is
     * made: the state is re-emitted so the switch reverts, and the screen is asked to start
     * archive management for this camera instead.
     */
    fun onSharingSwitch(isChecked: Boolean) {
        if (isChecked == contentState.isPublicationChecked) return

        if (isSaving.get()) {
            if (isChecked) {
                // false asks getPublication to keep the existing link rather than create a new
                // one.
                postPublication(false)
            } else {
                deletePublication()
            }
        } else {
            setState(contentState)
            postAction(CameraSettingsViewEvent.StartManageArchiveEvent(cameraUid))
        }
    }

    /**
     * Translation counts as on only when the returned camera mode is ALWAYS_ON.
     */
    fun onTranslationSwitch(isChecked: Boolean) {
        if (isChecked == contentState.isTranslationChecked) return

        cameraInteractor.setCameraPower(cameraUid, isChecked).doRequestNoComplete(
            onSuccess = {
                setState(contentState.copy(isTranslationChecked = it.mode == CameraType.ModeEnum.ALWAYS_ON))
            },
            onFailed = {
                setState(contentState)
                handleError(it, CameraSettingsViewEvent.BackEvent)
            }
        )
    }

    /**
     * Preset names come from mapResolutionPresets in the form width|height, so 1920|1080 splits
     * into "1920" and "1080". A name without "|" makes the destructuring throw
     * IndexOutOfBoundsException.
     */
    fun onQualityPresetSelected(selectedPresetName: String) {
        if (contentState.resolutionPreset?.name == selectedPresetName) return

        val (width, height) = selectedPresetName.split("|")
        cameraSettingsInteractor.setResolution(cameraUid, width, height, this.revision)
            .doRequestCompletable(
                onSuccess = {
                    contentState.resolutionsPresetList?.find { it.name == selectedPresetName }?.let {
                        // The chosen preset is looked up again by name in the loaded list; if it
                        // is absent, the request still succeeds but the state is left unchanged.
                        setState(contentState.copy(resolutionPreset = it))
                    }
                },
                onFailed = {
                    setState(contentState)
                    handleError(it, CameraSettingsViewEvent.BackEvent)
                }
            )
    }

    /**
     * Time offset preset names are the offset in text form, so "180" is sent as 180; a non-numeric
     * name throws NumberFormatException. The reply's offset becomes a preset with no title, and a
     * null offset clears the selection.
     */
    fun onTimeZonePresetSelected(selectedPresetName: String) {
        if (contentState.timeOffsetPreset?.name == selectedPresetName) return

        cameraSettingsInteractor.setTimeOffset(cameraUid, selectedPresetName.toInt()).doRequestNoComplete(
            onSuccess = {
                setState(contentState.copy(timeOffsetPreset = mapTimeOffsetPreset(it.offset)))
            },
            onFailed = {
                setState(contentState)
                handleError(it, CameraSettingsViewEvent.BackEvent)
            }
        )
    }

    /**
     * The chosen watermark preset name is sent as is, and the state takes the preset returned by
     * the server.
     */
    fun onWatermarkPresetSelected(selectedPresetName: String) {
        if (contentState.watermarkPreset?.name == selectedPresetName) return

        cameraSettingsInteractor.applyPreset(cameraUid, selectedPresetName).doRequestNoComplete(
            onSuccess = {
                setState(contentState.copy(watermarkPreset = mapQualityPreset(it)))
            },
            onFailed = {
                setState(contentState)
                handleError(it, CameraSettingsViewEvent.BackEvent)
            }
        )
    }

    /**
     * The switch shows as on only when the reply says published and carries a non-blank short
     * link; the link is stored even when it is blank.
     */
    fun postPublication(createNewLink: Boolean) {
        cameraSettingsInteractor.getPublication(cameraUid, createNewLink).doRequestNoComplete(
            onSuccess = {
                setState(contentState.copy(
                    isPublicationChecked = it.isPublished == true && !it.shortLink.isNullOrBlank(),
                    publicationLink = it.shortLink
                ))
            },
            onFailed = {
                setState(contentState)
                handleError(it, CameraSettingsViewEvent.BackEvent)
            }
        )
    }

    /**
     * Here handleError runs before the revert, so for a non-API error the Retry state is at once
     * replaced by the last content.
     */
    fun saveCameraName(name: String) {
        if (contentState.cameraName == name) return

        cameraInteractor.renameCamera(cameraUid, name).doRequestNoComplete(
            onSuccess = {
                setState(contentState.copy(cameraName = it.name))
            },
            onFailed = {
                handleError(it, CameraSettingsViewEvent.BackEvent)
                setState(contentState)
            }
        )
    }

    /**
     * Dispatches the chosen delete scope to one of the three private delete flows below.
     */
    fun onDeleteOptionSelected(options: DeleteOptions) {
        when (options) {
            DeleteOptions.FRAGMENTS_AND_EVENTS -> deleteFragmentsAndEvents()
            DeleteOptions.CAMERA -> deleteCamera()
            DeleteOptions.FULL -> deleteFull()
        }
    }

    /**
     * Passes the bound camera id to the notification settings destination.
     */
    fun openNotificationSettings() {
        openDirection(ToNotificationFragmentDirections.actionToNotificationFragment(cameraUid))
    }

    /**
     * Errors are sorted by type in order. Camera-not-found closes the screen and navigates back,
     * any other VcApiException asks for a retry and navigates back, and every other error switches
     * the screen to Retry(true).
     */
    private fun fetchCameraSettings() {
        cameraSettingsInteractor.getCameraSettings(cameraUid).doRequestNoComplete(
            onSuccess = { applySettings(it) },
            onFailed = {
                when (it) {
                    is CameraNotFoundError -> {
                        postAction(CameraSettingsViewEvent.CloseEvent)
                        navigateBack()
                    }
                    is VcApiException -> {
                        postAction(CameraSettingsViewEvent.RetryEvent)
                        navigateBack()
                    }
                    else -> {
                        setState(CameraSettingsUiState.Retry(true))
                    }
                }
            }
        )
    }

    /**
     * Completion alone counts as success: the switch turns off and the stored link is cleared
     * without reading a reply.
     */
    private fun deletePublication() {
        cameraSettingsInteractor.fetchCamera(cameraUid).doRequestCompletable(
            onSuccess = {
                setState(contentState.copy(isPublicationChecked = false, publicationLink = null))
            },
            onFailed = {
                setState(contentState)
                handleError(it, CameraSettingsViewEvent.BackEvent)
            }
        )
    }

    /**
     * Broadcast handling is paused with HandleBroadcastEvent(false) before the request and resumed
     * with true only on failure. On success the returned kind picks the exit: VIOLET goes to the
     * default destination, any other kind closes the screen. A refresh follows in both cases.
     */
    private fun deleteCamera() {
        postAction(CameraSettingsViewEvent.HandleBroadcastEvent(false))
        cameraInteractor.deleteCamera(cameraUid).doRequestNoComplete(
            onSuccess = {
                if (it == CameraType.KindEnum.VIOLET) {
                    openDirection(ToNotificationFragmentDirections.actionToDefault())
                } else {
                    postAction(CameraSettingsViewEvent.CloseEvent)
                }
                postAction(CameraSettingsViewEvent.RefreshEvent)
            },
            onFailed = {
                postAction(CameraSettingsViewEvent.HandleBroadcastEvent(true))
                handleError(it, CameraSettingsViewEvent.DismissEvent)
            }
        )
    }

    /**
     * zip emits only after both requests emit, and an error from either one fails the whole call;
     * errors use DismissEvent as the fallback rather than BackEvent.
     */
    private fun deleteFragmentsAndEvents() {
        val subscribeSaveEvents = eventsInteractor.clearEvents(cameraUid)
        val subscribeSaveFragments = fragmentsInteractor.deleteFragments(cameraUid)
        RequestObservable.zip(subscribeSaveEvents, subscribeSaveFragments) { _, _ -> Unit }
            .doRequestNoComplete(
                onSuccess = {
                    postAction(CameraSettingsViewEvent.RefreshEvent)
                },
                onFailed = {
                    handleError(it, CameraSettingsViewEvent.DismissEvent)
                }
            )
    }

    /**
     * flatMap deletes the camera only after events and fragments are both cleared, so a failure in
     * clearing leaves the camera in place. Unlike deleteCamera, no broadcast events are posted
     * here.
     */
    private fun deleteFull() {
        val subscribeDeleteEvents = eventsInteractor.clearEvents(cameraUid)
        val subscribeDeleteFragments = fragmentsInteractor.deleteFragments(cameraUid)
        RequestObservable.zip(subscribeDeleteEvents, subscribeDeleteFragments) { _, _ -> Unit }
            .flatMap { cameraInteractor.deleteCamera(cameraUid) }
            .doRequestNoComplete(
                onSuccess = {
                    if (it == CameraType.KindEnum.VIOLET) {
                        openDirection(ToNotificationFragmentDirections.actionToDefault())
                    } else {
                        postAction(CameraSettingsViewEvent.CloseEvent)
                    }
                    postAction(CameraSettingsViewEvent.RefreshEvent)
                },
                onFailed = {
                    handleError(it, CameraSettingsViewEvent.DismissEvent)
                })
    }

    /**
     * Name is the offset in text form and title the server title; the third flag is true only for
     * offset 180, and the fourth is true for every entry.
     */
    private fun mapTimeOffsetPresets(timeOffsetList: List<TimeOffsetType>?) = timeOffsetList?.map {
        Preset(
            it.offset.toString(),
            it.title,
            it.offset == 180,
            true
        )
    }

    /**
     * Builds name width|height and title heightp, so width 1280 and height 720 give "1280|720" and
     * "720p". A null dimension appears as the text null inside both strings.
     */
    private fun mapResolutionPresets(resolutionsPresetList: List<VideoResolutionType>?) = resolutionsPresetList?.map {
        Preset(
            "${it.width?.toString()}|${it.height?.toString()}",
            "${it.height?.toString()}p",
            false,
            true
        )
    }

    /**
     * The current resolution uses the same name format as the list, so the two match by name. A
     * missing encoding schema gives "null|null" rather than a null preset.
     */
    private fun mapResolutionPreset(resolutionPreset: GetUserCamerasEncodingSchemaResponseType?) = resolutionPreset?.let {
        val width = it.encodingSchema?.videoResolution?.width?.toString()
        val height = it.encodingSchema?.videoResolution?.height?.toString()
        Preset("$width|$height", "${height}p")
    }

    private fun mapWatermarkPresets(watermarkSchemaPresetList: List<WatermarkSchemaPresetType>?) = watermarkSchemaPresetList?.map {
        Preset(it.name, it.title)
    }

    /**
     * Unlike list entries, the current offset has no title and both flags false; a null offset
     * gives a null preset.
     */
    private fun mapTimeOffsetPreset(timeOffset: Int?) = timeOffset?.let { Preset(it.toString(), null, false, false) }

    /**
     * Used for both the loaded watermark preset and the reply from applyPreset.
     */
    private fun mapQualityPreset(qualityPreset: PresetInfoType?) = qualityPreset?.let { Preset(it.name, it.title) }

    /**
     * A VcApiException with a non-blank message is shown as a server error with that text, and a
     * blank or null message falls back to the caller's default event. Any other throwable switches
     * the screen to Retry(true).
     */
    private fun handleError(throwable: Throwable, defaultAction: CameraSettingsViewEvent) {
        when (throwable) {
            is VcApiException -> {
                if (throwable.message.isNullOrBlank()) {
                    postAction(defaultAction)
                } else {
                    postAction(CameraSettingsViewEvent.ServerErrorEvent(throwable.message ?: ""))
                }
            }
            else -> setState(CameraSettingsUiState.Retry(true))
        }
    }

    /**
     * An empty settings result is treated like a load failure: the screen asks for a retry,
     * navigates back and sets no state.
     */
    private fun applySettings(settings: CameraSettingsInteractor.CameraSettings) {
        if (settings.isEmpty) {
            postAction(CameraSettingsViewEvent.RetryEvent)
            navigateBack()
            return
        }
        val imageSettings = settings.imageSettingsStructType
        val microphoneParams = settings.microphoneModeParamsType
        val publicationParams = settings.publicationParamsType
        val cameraOwnershipType = settings.cameraOwnershipType
        val translationMode = settings.translationMode
        val zoneRulesList = settings.zoneRulesList

        // Each section is shown only when its data is present, and each switch is on only when the
        // data says so; missing booleans count as off.
        isSaving.set(settings.isPublicationEnabled)
        this.revision = settings.maxBitrate

        val isCameraFlipExists = imageSettings != null
        val isCameraFlipSettingChecked = imageSettings?.flipStyle == ImageSettingsStructType.FlipStyleEnumType.CENTER

        val isMicrophoneSettingExists = microphoneParams != null
        val isMicrophoneSettingChecked = microphoneParams?.enabled ?: false
        val isNoiseReductionSettingChecked = microphoneParams?.noiseReduction ?: false

        val isChecked = publicationParams?.isPublished ?: false
        val publicationLink = publicationParams?.shortLink
        // Publication counts as on only with a non-blank link; for example isPublished true with a
        // blank shortLink shows the switch off.
        val isPublicationChecked = isChecked && !publicationLink.isNullOrBlank()

        val isOwnershipExisted = cameraOwnershipType != null
        val isOnlyNotificationsPermitted = cameraOwnershipType?.pushEnabled ?: false

        val isTranslationExists = translationMode != null
        // Only ALWAYS_ON counts as on; every other mode, or a missing one, shows translation off.
        val isTranslationChecked = translationMode == UserCamerasModeGetResponseType.ModeEnum.ALWAYS_ON
        val isZoneNotificationsExists = zoneRulesList != null


        val timeOffsetPreset = mapTimeOffsetPreset(settings.timeOffset?.offset)
        val timeOffsetPresetsList = mapTimeOffsetPresets(settings.timeOffsetList)
        val watermarkPreset = mapQualityPreset(settings.watermarkSchemaPreset)
        val watermarkPresetList = mapWatermarkPresets(settings.watermarkSchemaPresetList)
        val cameraName = settings.cameraName
        val isChangeNameAvailable = settings.isChangeNameAvailable
        val resolutionsPresetList = mapResolutionPresets(settings.resolutionsPresetList)
        val resolutionPreset = mapResolutionPreset(settings.resolutionPreset)

        setState(contentState.copy(
            isCameraFlipSettingVisible = isCameraFlipExists,
            isCameraFlipSettingChecked = isCameraFlipSettingChecked,
            isMicrophoneSettingVisible = isMicrophoneSettingExists,
            isMicrophoneSettingChecked = isMicrophoneSettingChecked,
            isNoiseReductionSettingChecked = isNoiseReductionSettingChecked,
            isPublicationChecked = isPublicationChecked,
            publicationLink = publicationLink,
            isNotificationSettingVisible = isOwnershipExisted,
            isNotificationSettingChecked = isOnlyNotificationsPermitted,
            isTranslationVisible = isTranslationExists,
            isTranslationChecked = isTranslationChecked,
            isRulesSettingVisible = isZoneNotificationsExists,
            rulesList = zoneRulesList,
            timeOffsetPreset = timeOffsetPreset,
            timeOffsetPresetList = timeOffsetPresetsList,
            watermarkPreset = watermarkPreset,
            watermarkPresetList = watermarkPresetList,
            cameraName = cameraName,
            isNameClickable = isChangeNameAvailable,
            resolutionsPresetList = resolutionsPresetList,
            resolutionPreset = resolutionPreset
        ))
        // Posted after the state is set, so listeners that reload see the new content.
        postAction(CameraSettingsViewEvent.ReloadEvent)
    }

    /**
     * The reply decides both switches; a null enabled or noiseReduction in it shows that switch
     * off.
     */
    private fun saveMicrophoneSettings(isMicrophoneChecked: Boolean, isNoiseReductionChecked: Boolean) {
        cameraSettingsInteractor.setMicrophoneMode(cameraUid, isMicrophoneChecked, isNoiseReductionChecked).doRequestNoComplete(
            onSuccess = {
                setState(contentState.copy(
                    isMicrophoneSettingChecked = it.enabled ?: false,
                    isNoiseReductionSettingChecked = it.noiseReduction ?: false
                ))
            },
            onFailed = {
                setState(contentState)
                handleError(it, CameraSettingsViewEvent.BackEvent)
            }
        )
    }

    /**
     * Delete scopes: clear events and fragments only, delete only the camera, or clear both and
     * then delete the camera.
     */
    enum class DeleteOptions {
        FRAGMENTS_AND_EVENTS, CAMERA, FULL
    }

    /**
     * Loading goes through the base setState, so contentState keeps the last content and the next
     * copy() starts from it.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        setState(CameraSettingsUiState.Loading(isLoading))
    }

    override fun createInitialState(): CameraSettingsUiState = contentState
}
