/*
 * Builds, for one camera, a fixed-order list of thirteen Observables that load its settings.
 * buildSettingsList first stores the camera, its uid and whether its kind is VIOLET into fields.
 * Each private helper then reads those fields, checks access rights and camera capabilities, and
 * returns repository Observables or null. A null result is replaced by an Observable emitting
 * FakeSettingHolder, so every position stays filled. The helpers rely on buildSettingsList setting
 * the fields first, and each call overwrites them.
 */
package unnamed

import io.reactivex.Observable

import io.swagger.server.network.models.CameraOwnershipType
import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.GetUserCamerasEncodingSchemaResponseType
import io.swagger.server.network.models.ImageSettingsStructType
import io.swagger.server.network.models.PresetInfoType
import io.swagger.server.network.models.TimeOffsetType
import io.swagger.server.network.models.UserCamerasEncodingTimeSettingsParamsType
import io.swagger.server.network.models.UserCamerasMicrophoneModeParamsType
import io.swagger.server.network.models.UserCamerasModeGetResponseType
import io.swagger.server.network.models.UserCamerasPublicationGetResponseType
import io.swagger.server.network.models.VideoResolutionType
import io.swagger.server.network.models.WatermarkSchemaPresetType
import io.swagger.server.network.models.ZoneRuleIDType
import io.swagger.server.network.repository.UserCamerasApiRepository
import javax.inject.Inject
import ru.quadenex.core.di.scope.ApplicationScope
import ru.quadenex.videocomfort.model.AccessControlListWrapper

@ApplicationScope
class CameraSettingsLoader @Inject constructor(
    private val accessControlListWrapper: AccessControlListWrapper,
    private val cameraSettingsRepository: CameraSettingsRepository,
    private val userCamerasApiRepository: UserCamerasApiRepository
) {

    /**
     * Placeholder value emitted in a list slot whose setting is skipped, so the slot still holds
     * an Observable.
     */
    object FakeSettingHolder

    /**
     * Set by buildSettingsList. Reading it before then throws
     * UninitializedPropertyAccessException, because it is lateinit.
     */
    private lateinit var camera: CameraType

    private lateinit var cameraUid: String

    /**
     * True only when the current camera's kind is VIOLET. Every helper except transmissionSettings
     * returns null when this is false.
     */
    private var isViolet: Boolean = false

    private fun publicationSettings(): Observable<UserCamerasPublicationGetResponseType>? {
        // A null tariffOptions counts as publishing disabled, so the whole check fails.
        val isPublicationEnabled = camera.tariffOptions?.publishEnabled == true

        return if (isViolet && accessControlListWrapper.hasAccess(AccessControlListWrapper.AccessControl.MANAGE_CAMERA_PUBLISHING) && isPublicationEnabled)
            cameraSettingsRepository.getPublication(cameraUid)
        else
            null
    }

    private fun encodingSettings(): Pair<Observable<GetUserCamerasEncodingSchemaResponseType>, Observable<List<VideoResolutionType>>>? {
        val isEncodingSettings = isViolet && accessControlListWrapper.hasAccess(AccessControlListWrapper.AccessControl.MANAGE_CAMERA_VIDEO_SETTINGS)

        // Returns the encoding schema and the resolution list together, or neither.
        return if (isEncodingSettings) userCamerasApiRepository.getUserCamerasEncodingSchema(cameraUid, null) to resolutionList() else null
    }

    private fun imageFlipSettings(): Observable<ImageSettingsStructType>? {

        // Null caps counts as having no flip support.
        val isImageFlip = isViolet
                && accessControlListWrapper.hasAccess(AccessControlListWrapper.AccessControl.MANAGE_CAMERA_FLIP)
                && (camera.caps?.imageFlip == true)

        return if (isImageFlip) cameraSettingsRepository.getImageSettings(cameraUid) else null
    }

    private fun microphoneSettings(): Observable<UserCamerasMicrophoneModeParamsType>? {

        val isAudioInput = isViolet
                && accessControlListWrapper.hasAccess(AccessControlListWrapper.AccessControl.MANAGE_CAMERA_MICROPHONE)
                && (camera.caps?.audioInput == true)

        return if (isAudioInput) cameraSettingsRepository.getUserCamerasMicrophoneModeSettings(cameraUid, null) else null
    }

    private fun ownershipSettings(): Observable<CameraOwnershipType>? {
        // Ownership checks only the VIOLET kind and no access right.
        return if (isViolet) cameraSettingsRepository.getCameraOwnership(cameraUid) else null
    }

    private fun resolutionList(): Observable<List<VideoResolutionType>> {
        // Entries with a null resolution are dropped, so [a, null, b] gives [a, b].
        val resolutions = camera.caps?.encodingCaps?.resolutions
            ?.mapNotNull { it.resolution }
            ?.let { Observable.just(it) }

        // Missing caps or encodingCaps give an empty list instead of null, so this never returns
        // null.
        return resolutions ?: Observable.just(emptyList())
    }

    private fun timeSettings(): Pair<Observable<UserCamerasEncodingTimeSettingsParamsType>, Observable<List<TimeOffsetType>>>? {
        val isEncodingTimeSettings = isViolet && accessControlListWrapper.hasAccess(AccessControlListWrapper.AccessControl.MANAGE_CAMERA_TIME_SETTINGS)

        return if (isEncodingTimeSettings) {
            cameraSettingsRepository.getEncodingTimeSettings(cameraUid) to cameraSettingsRepository.getTimeOffsets()
        } else
            null
    }

    private fun transmissionSettings(): Observable<UserCamerasModeGetResponseType.ModeEnum>? {
        // Unlike the other helpers, this one does not check the VIOLET kind.
        return if (accessControlListWrapper.hasAccess(AccessControlListWrapper.AccessControl.MANAGE_CAMERA_TRANSMISSION))
            cameraSettingsRepository.getCameraMode(cameraUid) else null
    }

    private fun watermarkSettings(): Pair<Observable<PresetInfoType>, Observable<List<WatermarkSchemaPresetType>>>? {
        val isWatermarkSettings = isViolet && accessControlListWrapper.hasAccess(AccessControlListWrapper.AccessControl.MANAGE_CAMERA_WATERMARK)

        return if (isWatermarkSettings) {
            cameraSettingsRepository.getWatermarkSchemaPreset(cameraUid) to
                    cameraSettingsRepository.getWatermarkSchemaPresets()
        } else
            null
    }

    private fun zoneRuleSettings(): Observable<List<ZoneRuleIDType>>? {
        // Zone rules are gated by the MANAGE_CAMERA_TRANSMISSION right together with the VIOLET
        // kind.
        val isZoneRuleSettings = isViolet && accessControlListWrapper.hasAccess(AccessControlListWrapper.AccessControl.MANAGE_CAMERA_TRANSMISSION)

        return if (isZoneRuleSettings) cameraSettingsRepository.getZoneRuleIds(cameraUid) else null
    }

    fun buildSettingsList(camera: CameraType): List<Observable<*>> {

        this.camera = camera

        // Throws a plain Throwable when uid is null. By then the camera field has already been
        // replaced.
        cameraUid = camera.uid ?: throw Throwable("Camera UID should not be NULL!")
        isViolet = camera.kind == CameraType.KindEnum.VIOLET

        // Each add puts an element at index 0 to 12, and that index always equals the current list
        // size. For example, add(6, ...) runs after six elements, so positions stay fixed for
        // consumers.
        return mutableListOf<Observable<*>>().apply {
            add(0, imageFlipSettings() ?: Observable.just(FakeSettingHolder))
            add(1, microphoneSettings() ?: Observable.just(FakeSettingHolder))
            add(2, publicationSettings() ?: Observable.just(FakeSettingHolder))
            add(3, ownershipSettings() ?: Observable.just(FakeSettingHolder))
            add(4, transmissionSettings() ?: Observable.just(FakeSettingHolder))
            add(5, zoneRuleSettings() ?: Observable.just(FakeSettingHolder))
            // A paired setting fills two consecutive slots: 6 holds the schema and 7 the
            // resolutions. If the pair is null, both slots get placeholders.
            val encoding = encodingSettings()
            add(6, encoding?.first ?: Observable.just(FakeSettingHolder))
            add(7, encoding?.second ?: Observable.just(FakeSettingHolder))
            val time = timeSettings()
            add(8, time?.first ?: Observable.just(FakeSettingHolder))
            add(9, time?.second ?: Observable.just(FakeSettingHolder))
            val watermark = watermarkSettings()
            add(10, watermark?.first ?: Observable.just(FakeSettingHolder))
            add(11, watermark?.second ?: Observable.just(FakeSettingHolder))
            // Slot 12 always emits a Boolean for the name right, never a placeholder, and does not
            // depend on the VIOLET kind.
            add(12, Observable.just(accessControlListWrapper.hasAccess(AccessControlListWrapper.AccessControl.MANAGE_CAMERA_NAME)))
        }
    }
}
