/*
 * Declares the calls that read and change one camera's settings. Six settings come as a
 * read-and-write pair in which the write emits the same type the read does: image settings,
 * publication, microphone mode, watermark preset, encoding time and ownership. A screen can
 * therefore show the saved value straight from the write's answer. The other reads fetch time
 * offsets, watermark presets, zone rule ids and the camera's mode.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Observable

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
 * Class CameraSettingsRepository implements it.
 */
interface CameraApi2 {
    /**
     * The only member that returns wk rather than z21 (Completable rather than Observable).
     */
    fun getCameraSummary(cameraUid: String): Completable

    /**
     * Emits the image settings as saved, in the type getImageSettings emits.
     */
    fun putImageSettings(cameraUid: String, body: PutUserCamerasImageSettingsBodyType): Observable<ImageSettingsStructType>

    fun getTimeOffsets(): Observable<List<TimeOffsetType>>

    /**
     * The publication is written with a post-named call, unlike the other writes, and emits the
     * same response type that getPublication reads.
     */
    fun postPublication(cameraUid: String, body: UserCamerasPublicationPostParamsType): Observable<UserCamerasPublicationGetResponseType>

    fun getWatermarkSchemaPresets(): Observable<List<WatermarkSchemaPresetType>>

    fun getZoneRuleIds(cameraUid: String): Observable<List<ZoneRuleIDType>>

    fun getPublication(cameraUid: String): Observable<UserCamerasPublicationGetResponseType>

    /**
     * stream is nullable, so a caller may read the microphone mode without naming a stream; the
     * matching write carries no stream parameter, only the body.
     */
    fun getUserCamerasMicrophoneModeSettings(cameraUid: String, stream: Int?): Observable<UserCamerasMicrophoneModeParamsType>

    fun getWatermarkSchemaPreset(cameraUid: String): Observable<PresetInfoType>

    fun putEncodingTimeSettings(cameraUid: String, body: UserCamerasEncodingTimeSettingsParamsType): Observable<UserCamerasEncodingTimeSettingsParamsType>

    fun getEncodingTimeSettings(cameraUid: String): Observable<UserCamerasEncodingTimeSettingsParamsType>

    fun getImageSettings(cameraUid: String): Observable<ImageSettingsStructType>

    fun getCameraOwnership(cameraUid: String): Observable<CameraOwnershipType>

    /**
     * Emits only the mode value of the response type, not the response itself.
     */
    fun getCameraMode(cameraUid: String): Observable<UserCamerasModeGetResponseType.ModeEnum>

    fun putCameraOwnership(cameraUid: String, body: CameraOwnershipParams): Observable<CameraOwnershipType>

    fun putUserCamerasMicrophoneModeSettings(
        cameraUid: String,
        body: UserCamerasMicrophoneModeParamsType
    ): Observable<UserCamerasMicrophoneModeParamsType>

    /**
     * Emits PresetInfoType, the single-preset type getWatermarkSchemaPreset reads, not the
     * WatermarkSchemaPresetType items the list getter returns.
     */
    fun putWatermarkSchemaPreset(
        cameraUid: String,
        body: UserCamerasWatermarkSchemaPresetUpdateParamsType
    ): Observable<PresetInfoType>
}
