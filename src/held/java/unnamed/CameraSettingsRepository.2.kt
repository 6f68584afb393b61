package unnamed

import io.swagger.server.network.models.CameraOwnershipType
import io.swagger.server.network.models.ImageSettingsStructType
import io.swagger.server.network.models.PresetInfoType
import io.swagger.server.network.models.TimeOffsetType
import io.swagger.server.network.models.UserCamerasEncodingTimeSettingsParamsType
import io.swagger.server.network.models.UserCamerasMicrophoneModeParamsType
import io.swagger.server.network.models.UserCamerasModeGetResponseType
import io.swagger.server.network.models.UserCamerasPublicationGetResponseType
import io.swagger.server.network.models.UserCamerasWatermarkSchemaPresetUpdateParamsType
import io.swagger.server.network.models.WatermarkSchemaPresetType
import io.swagger.server.network.models.ZoneRuleIDType
import io.swagger.server.network.models.body.CameraOwnershipParams
import io.swagger.server.network.models.body.PutUserCamerasImageSettingsBodyType
import io.swagger.server.network.models.body.UserCamerasPublicationPostParamsType

/**
 * Camera settings calls, keyed by cameraUid except for the two list getters that take no camera.
 */
interface CameraSettingsRepository {
    /**
     * The only member that returns wk rather than z21.
     */
    fun getCameraSummary(cameraUid: String): wk

    fun putImageSettings(cameraUid: String, body: PutUserCamerasImageSettingsBodyType): z21<ImageSettingsStructType>

    /**
     * Takes no cameraUid, so the result is not tied to one camera.
     */
    fun getTimeOffsets(): z21<List<TimeOffsetType>>

    fun postPublication(cameraUid: String, body: UserCamerasPublicationPostParamsType): z21<UserCamerasPublicationGetResponseType>

    /**
     * Takes no cameraUid, unlike getWatermarkSchemaPreset, which is per camera.
     */
    fun getWatermarkSchemaPresets(): z21<List<WatermarkSchemaPresetType>>

    fun getZoneRuleIds(cameraUid: String): z21<List<ZoneRuleIDType>>

    fun getPublication(cameraUid: String): z21<UserCamerasPublicationGetResponseType>

    /**
     * stream may be null, so the call can be made without naming a stream.
     */
    fun getUserCamerasMicrophoneModeSettings(cameraUid: String, stream: Int?): z21<UserCamerasMicrophoneModeParamsType>

    fun getWatermarkSchemaPreset(cameraUid: String): z21<PresetInfoType>

    /**
     * The body and the result share one type.
     */
    fun putEncodingTimeSettings(cameraUid: String, body: UserCamerasEncodingTimeSettingsParamsType): z21<UserCamerasEncodingTimeSettingsParamsType>

    fun getEncodingTimeSettings(cameraUid: String): z21<UserCamerasEncodingTimeSettingsParamsType>

    fun getImageSettings(cameraUid: String): z21<ImageSettingsStructType>

    fun getCameraOwnership(cameraUid: String): z21<CameraOwnershipType>

    /**
     * Yields only the mode enum, not the whole response type.
     */
    fun getCameraMode(cameraUid: String): z21<UserCamerasModeGetResponseType.ModeEnum>

    fun putCameraOwnership(cameraUid: String, body: CameraOwnershipParams): z21<CameraOwnershipType>

    fun putUserCamerasMicrophoneModeSettings(
        cameraUid: String,
        body: UserCamerasMicrophoneModeParamsType
    ): z21<UserCamerasMicrophoneModeParamsType>

    /**
     * The body and the result are different types: the update takes an update type and returns
     * PresetInfoType.
     */
    fun putWatermarkSchemaPreset(
        cameraUid: String,
        body: UserCamerasWatermarkSchemaPresetUpdateParamsType
    ): z21<PresetInfoType>
}
