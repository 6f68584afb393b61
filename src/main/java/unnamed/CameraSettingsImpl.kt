/*
 * Implements CameraRepository2 on top of three repositories and a settings loader. Each write
 * method wraps its arguments in a request body and returns the repository's stream unchanged;
 * setResolution goes to userCamerasApiRepository and the others go to cameraSettingsRepository.
 * getCameraSettings looks up the camera and asks the loader for a list of per-setting observables.
 * It zips them and hands the positional result array to collectSettings, which reads each setting
 * by a fixed index. The loader's list order is therefore a contract between buildSettingsList and
 * collectSettings.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Observable

import io.swagger.server.model.EncodingSchemaUpdateParams
import io.swagger.server.model.PutUserCamerasEncodingSchemaRequest
import io.swagger.server.model.VideoResolution
import io.swagger.server.network.models.CameraOwnershipType
import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.GetUserCamerasEncodingSchemaResponseType
import io.swagger.server.network.models.ImageSettingsStructType
import io.swagger.server.network.models.PresetInfoType
import io.swagger.server.network.models.UserCamerasEncodingTimeSettingsParamsType
import io.swagger.server.network.models.UserCamerasMicrophoneModeParamsType
import io.swagger.server.network.models.UserCamerasModeGetResponseType
import io.swagger.server.network.models.UserCamerasPublicationGetResponseType
import io.swagger.server.network.models.TimeOffsetType
import io.swagger.server.network.models.VideoResolutionType
import io.swagger.server.network.models.WatermarkSchemaPresetType
import io.swagger.server.network.models.ZoneRuleIDType
import io.swagger.server.network.models.UserCamerasWatermarkSchemaPresetUpdateParamsType
import io.swagger.server.network.models.body.CameraOwnershipParams
import io.swagger.server.network.models.body.PutUserCamerasImageSettingsBodyType
import io.swagger.server.network.models.body.UserCamerasPublicationPostParamsType
import io.swagger.server.network.repository.UserCamerasApiRepository
import javax.inject.Inject
import ru.quadenex.videocomfort.exceptions.CameraNotFoundError

/**
 * Serves CameraRepository2 by turning camera settings calls into repository requests, and builds
 * one combined CameraRepository2.CameraSettings snapshot from the loader's per-setting streams.
 */
class CameraSettingsImpl @Inject constructor(
    private val cameraInteractor: CameraRepository,
    private val cameraSettingsFactory: CameraSettingsLoader,
    private val cameraSettingsRepository: CameraSettingsRepository,
    private val userCamerasApiRepository: UserCamerasApiRepository
) :
    CameraRepository2 {
    override fun fetchCamera(cameraUid: String): Completable {
        return cameraSettingsRepository.getCameraSummary(cameraUid)
    }

    override fun getCameraSettings(cameraUid: String): Observable<CameraRepository2.CameraSettings> {
        // An unknown camera fails the stream at once with CameraNotFoundError, and no per-setting
        // requests are built.
        val camera = cameraInteractor.getCamera(cameraUid) ?: return Observable.error(CameraNotFoundError())
        val settings = cameraSettingsFactory.buildSettingsList(camera)
        // Only an explicit true enables publication; a null tariffOptions or a null publishEnabled
        // both count as unavailable.
        val isPublicationAvailable = camera.tariffOptions?.publishEnabled == true
        // Zip emits one snapshot per round in which every source has emitted, pairing items by
        // position. An error from any source errors the whole stream. An empty list completes
        // without a snapshot, and a list shorter than 13 makes collectSettings index past the
        // array and error the stream.
        return Observable.zip(settings) { results ->
            return@zip collectSettings(camera, isPublicationAvailable, results)
        }
    }

    /**
     * The createNewLink flag travels as the POST body, and the reply is typed as the publication
     * GET response.
     */
    override fun getPublication(cameraUid: String, createNewLink: Boolean): Observable<UserCamerasPublicationGetResponseType> {
        val body = UserCamerasPublicationPostParamsType(createNewLink)
        return cameraSettingsRepository.postPublication(cameraUid, body)
    }


    override fun setOwnership(cameraUid: String, isEnabled: Boolean): Observable<CameraOwnershipType> {
        // Only the second field carries a value; all other fields are sent as null.
        val body = CameraOwnershipParams(
            null,
            isEnabled,
            null,
            null,
            null
        )
        return cameraSettingsRepository.putCameraOwnership(cameraUid, body)
    }

    /**
     * Maps the switch to a flip style: true sends CENTER and false sends NONE.
     */
    override fun setImageSettings(cameraUid: String, isEnabled: Boolean) =
        cameraSettingsRepository.putImageSettings(
            cameraUid, PutUserCamerasImageSettingsBodyType(
                ImageSettingsStructType(
                    if (isEnabled) ImageSettingsStructType.FlipStyleEnumType.CENTER
                    else ImageSettingsStructType.FlipStyleEnumType.NONE
                )
            )
        )

    /**
     * Only the first and fifth fields are set, from the two flags; the rest are null.
     */
    override fun setMicrophoneMode(cameraUid: String, isMicrophoneEnabled: Boolean, isNoiseReductionEnabled: Boolean) =
        cameraSettingsRepository.putUserCamerasMicrophoneModeSettings(
            cameraUid, UserCamerasMicrophoneModeParamsType(
                isMicrophoneEnabled, null, null, null, isNoiseReductionEnabled, null
            )
        )

    override fun setTimeOffset(cameraUid: String, offset: Int) =
        cameraSettingsRepository.putEncodingTimeSettings(
            cameraUid, UserCamerasEncodingTimeSettingsParamsType(offset)
        )

    override fun applyPreset(cameraUid: String, presetName: String) =
        cameraSettingsRepository.putWatermarkSchemaPreset(
            cameraUid, UserCamerasWatermarkSchemaPresetUpdateParamsType(presetName)
        )

    /**
     * Width and height are parsed with toIntOrNull, so a non-numeric string such as "720p" is sent
     * as null instead of throwing, while "1280" becomes 1280.
     */
    override fun setResolution(cameraUid: String, resolutionWidth: String, resolutionHeight: String, bitrate: Int) =
        userCamerasApiRepository.putUserCamerasEncodingSchema(
            cameraUid, PutUserCamerasEncodingSchemaRequest().encodingSchema(
                EncodingSchemaUpdateParams()
                    .videoResolution(
                        VideoResolution()
                            .width(resolutionWidth.toIntOrNull())
                            .height(resolutionHeight.toIntOrNull())
                    )
                    .videoBitrate(bitrate)
            )
        )

    /**
     * Results are read by position, and slots 6 and 7 are read after the others without changing
     * their meaning. Slot 12 becomes the boolean flag and defaults to false. maxBitrate defaults
     * to 0 when the tariff or the value is missing.
     */
    @Suppress("UNCHECKED_CAST")
    private fun collectSettings(
        camera: CameraType,
        isPublicationAvailable: Boolean,
        results: Array<Any?>
    ): CameraRepository2.CameraSettings {
        // Placeholder results stand for settings that are not available and become null
        fun unwrapSetting(someInstance: Any?): Any? {
            return if (someInstance is CameraSettingsLoader.FakeSettingHolder) null else someInstance
        }

        // These casts are unchecked. A non-null value of the wrong type in a slot throws
        // ClassCastException inside the zip function, which errors the settings stream.
        val imageSettings = unwrapSetting(results[0]) as ImageSettingsStructType?
        val microphoneSetting = unwrapSetting(results[1]) as UserCamerasMicrophoneModeParamsType?
        val publication = unwrapSetting(results[2]) as UserCamerasPublicationGetResponseType?
        val ownershipSettings = unwrapSetting(results[3]) as CameraOwnershipType?
        val translationMode = unwrapSetting(results[4]) as UserCamerasModeGetResponseType.ModeEnum?
        val zoneRules = unwrapSetting(results[5]) as List<ZoneRuleIDType>?
        val timeOffset = unwrapSetting(results[8]) as UserCamerasEncodingTimeSettingsParamsType?
        val timeOffsets = unwrapSetting(results[9]) as List<TimeOffsetType>?
        val watermarkPreset = unwrapSetting(results[10]) as PresetInfoType?
        val watermarkPresets = unwrapSetting(results[11]) as List<WatermarkSchemaPresetType>?
        val ownershipLabel = camera.name
        // A missing resolution list becomes an empty list, so the later List cast never sees null.
        // The element type is not checked at runtime.
        val availableResolutions = unwrapSetting(results[7]) ?: emptyList<Any>()
        val currentEncoding = unwrapSetting(results[6]) as GetUserCamerasEncodingSchemaResponseType?
        return CameraRepository2.CameraSettings(
            imageSettings,
            microphoneSetting,
            publication,
            isPublicationAvailable,
            ownershipSettings,
            translationMode,
            zoneRules,
            timeOffset,
            timeOffsets,
            watermarkPreset,
            watermarkPresets,
            ownershipLabel,
            (unwrapSetting(results[12]) ?: false) as Boolean,
            availableResolutions as List<VideoResolutionType>,
            currentEncoding,
            camera.tariffOptions?.maxBitrate ?: 0
        )
    }
}
