/*
 * Contract for reading and changing one camera's settings, where every call names the camera by
 * its uid. Most setters emit the settings model tied to the option they change. getCameraSettings
 * instead bundles many such models with the camera's name, publication flag and bitrate limit into
 * one CameraSettings snapshot. Callers can test that snapshot's isEmpty to tell whether any
 * settings group came back at all.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Observable

import io.swagger.server.network.models.CameraOwnershipType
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

/**
 * Every call is keyed by cameraUid. fetchCamera and setResolution return Completable (Completable2) and carry no
 * value; the other calls return an Observable (z21) of a settings model.
 */
interface CameraRepository2 {
    fun fetchCamera(cameraUid: String): Completable
    fun setOwnership(cameraUid: String, isEnabled: Boolean): Observable<CameraOwnershipType>
    /**
     * Width and height are passed as strings while the bitrate is an int, and the call only
     * signals completion or failure.
     */
    fun setResolution(cameraUid: String, resolutionWidth: String, resolutionHeight: String, bitrate: Int): Completable
    fun setMicrophoneMode(cameraUid: String, isMicrophoneEnabled: Boolean, isNoiseReductionEnabled: Boolean): Observable<UserCamerasMicrophoneModeParamsType>
    fun getCameraSettings(cameraUid: String): Observable<CameraSettings>
    fun getPublication(cameraUid: String, createNewLink: Boolean): Observable<UserCamerasPublicationGetResponseType>
    fun setImageSettings(cameraUid: String, isEnabled: Boolean): Observable<ImageSettingsStructType>
    fun setTimeOffset(cameraUid: String, offset: Int): Observable<UserCamerasEncodingTimeSettingsParamsType>
    fun applyPreset(cameraUid: String, presetName: String): Observable<PresetInfoType>

    /**
     * Snapshot of a camera's settings in which each nullable field is null when that group is
     * absent, while the two booleans and maxBitrate always hold a value.
     */
    data class CameraSettings(
        val imageSettingsStructType: ImageSettingsStructType?,
        val microphoneModeParamsType: UserCamerasMicrophoneModeParamsType?,
        val publicationParamsType: UserCamerasPublicationGetResponseType?,
        val isPublicationEnabled: Boolean,
        val cameraOwnershipType: CameraOwnershipType?,
        val translationMode: UserCamerasModeGetResponseType.ModeEnum?,
        val zoneRulesList: List<ZoneRuleIDType>?,
        val timeOffset: UserCamerasEncodingTimeSettingsParamsType?,
        val timeOffsetList: List<TimeOffsetType>?,
        val watermarkSchemaPreset: PresetInfoType?,
        val watermarkSchemaPresetList: List<WatermarkSchemaPresetType>?,
        val cameraName: String?,
        val isChangeNameAvailable: Boolean,
        val resolutionsPresetList: List<VideoResolutionType>?,
        val resolutionPreset: GetUserCamerasEncodingSchemaResponseType?,
        val maxBitrate: Int
    ) {
        // True only when all nine checked groups are null. cameraName, timeOffset,
        // watermarkSchemaPreset, resolutionPreset, the two booleans and maxBitrate are not
        // consulted, so a snapshot that holds only a name still counts as empty.
        val isEmpty: Boolean
            get() = imageSettingsStructType == null && microphoneModeParamsType == null && publicationParamsType == null && cameraOwnershipType == null && translationMode == null && zoneRulesList == null && timeOffsetList == null && watermarkSchemaPresetList == null && resolutionsPresetList == null
    }
}
