/*
 * Implements CameraApi2 over two generated API repositories, mostly passing calls through and
 * unwrapping one field from each response. The put methods share a pattern: send the update,
 * discard the server's reply, then chain a fresh read of the same setting so the caller receives
 * what the server now holds. Only the encoding-time update touches shared state, copying the new
 * UTC offset into CameraCache and sending CameraUpdated.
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
import io.swagger.server.network.repository.UserApiRepository
import io.swagger.server.network.repository.UserCamerasApiRepository

import javax.inject.Inject

import ru.quadenex.videocomfort.broadcast.CameraUpdated

class CameraSettingsRepository @Inject constructor(private val userCamerasApiRepository: UserCamerasApiRepository,
                                                   private val userApiRepository: UserApiRepository,
                                                   private val cache: CameraCache) : CameraApi2 {
  override fun getCameraSummary(cameraUid: String): Completable = userCamerasApiRepository.userCamerasPublicationDelete(cameraUid)

  /**
   * The flatMap ignores the put's own response and emits whatever getImageSettings returns. If the
   * re-read fails, the whole call errors even when the put itself succeeded.
   */
  override fun putImageSettings(cameraUid: String, body: PutUserCamerasImageSettingsBodyType): Observable<ImageSettingsStructType> {
    return userCamerasApiRepository.putUserCamerasImageSettings(cameraUid, body)
        .flatMap<ImageSettingsStructType> { getImageSettings(cameraUid) }
  }

  override fun getTimeOffsets(): Observable<List<TimeOffsetType>> {
    return userApiRepository.timeOffsetIndex()
        .map {
          it.timeOffsets
        }
  }

  override fun postPublication(cameraUid: String, body: UserCamerasPublicationPostParamsType): Observable<UserCamerasPublicationGetResponseType> {
    return userCamerasApiRepository.userCamerasPublicationPost(cameraUid, body)
  }

  override fun getWatermarkSchemaPresets(): Observable<List<WatermarkSchemaPresetType>> {
    return userApiRepository.watermarkSchemaPresetsIndex()
        .map {
          it.watermarkSchemaPresets
        }
  }

  override fun getZoneRuleIds(cameraUid: String): Observable<List<ZoneRuleIDType>> {
    return userCamerasApiRepository.userCamerasZoneRulesIndex(cameraUid)
        .map { it.zoneRules }
  }

  override fun getPublication(cameraUid: String): Observable<UserCamerasPublicationGetResponseType> {
    return userCamerasApiRepository.userCamerasPublicationGet(cameraUid)
  }

  override fun getUserCamerasMicrophoneModeSettings(cameraUid: String, stream: Int?): Observable<UserCamerasMicrophoneModeParamsType> {
    return userCamerasApiRepository.getUserCamerasMicrophoneModeSettings(cameraUid, stream)
  }

  override fun getWatermarkSchemaPreset(cameraUid: String): Observable<PresetInfoType> {
    return userCamerasApiRepository.getWatermarkSchemaPreset(cameraUid)
        .map {
          it.watermarkSchemaPreset
        }
  }

  /**
   * This uses the same put-then-read chain as the other setters, plus a side effect run on each
   * re-read value before it reaches the subscriber.
   */
  override fun putEncodingTimeSettings(cameraUid: String, body: UserCamerasEncodingTimeSettingsParamsType): Observable<UserCamerasEncodingTimeSettingsParamsType> {
    return userCamerasApiRepository.putUserCamerasEncodingTimeSettings(cameraUid, body)
        .flatMap<UserCamerasEncodingTimeSettingsParamsType> {
          getEncodingTimeSettings(cameraUid)
        }
        .doOnNext { encodingTimeSettings ->
          val found = cache.cameras
              .firstOrNull { it.uid == cameraUid }
          // A missing offset from the server is stored as zero. For example, offset = null gives
          // utcOffset = 0, and offset = 180 gives utcOffset = 180.
          val newCamera = found?.copy(utcOffset = encodingTimeSettings.offset ?: 0)
          if (newCamera != null) {
            // The cache is replaced before CameraUpdated is sent, so anything that reads
            // CameraCache in response to that event sees the new offset.
            cache.updateCamera(newCamera)
            CameraUpdated()
                .setCameraUid(cameraUid)
                .send()
          }
        }
  }

  override fun getEncodingTimeSettings(cameraUid: String): Observable<UserCamerasEncodingTimeSettingsParamsType> {
    return userCamerasApiRepository.getUserCamerasEncodingTimeSettings(cameraUid)
  }

  override fun getImageSettings(cameraUid: String): Observable<ImageSettingsStructType> {
    return userCamerasApiRepository.getUserCamerasImageSettings(cameraUid)
        .map { it.imageSettings ?: throw Throwable("Image flip settings is null!") }
  }

  override fun getCameraOwnership(cameraUid: String): Observable<CameraOwnershipType> {
    return userCamerasApiRepository.userCamerasOwnershipGet(cameraUid)
        .map {
          it.cameraOwnership
        }
  }

  override fun getCameraMode(cameraUid: String): Observable<UserCamerasModeGetResponseType.ModeEnum> {
    return userCamerasApiRepository.getUserCameraMode(cameraUid)
        .map {
          it.mode
        }
  }

  /**
   * The emitted value comes from getCameraOwnership, so it is the unwrapped cameraOwnership field
   * rather than the set call's response.
   */
  override fun putCameraOwnership(cameraUid: String, body: CameraOwnershipParams): Observable<CameraOwnershipType> {
    return userCamerasApiRepository.userCamerasOwnershipSet(cameraUid, body)
        .flatMap<CameraOwnershipType> {
          getCameraOwnership(cameraUid)
        }
  }

  override fun putUserCamerasMicrophoneModeSettings(cameraUid: String, body: UserCamerasMicrophoneModeParamsType): Observable<UserCamerasMicrophoneModeParamsType> {
    return userCamerasApiRepository.putUserCamerasMicrophoneModeSettings(cameraUid, body)
        .flatMap<UserCamerasMicrophoneModeParamsType> {
          // The re-read passes body.stream, so it fetches the settings for the same stream that
          // was just written. A null stream is forwarded as null.
          getUserCamerasMicrophoneModeSettings(cameraUid, body.stream)
        }
  }

  override fun putWatermarkSchemaPreset(cameraUid: String, body: UserCamerasWatermarkSchemaPresetUpdateParamsType): Observable<PresetInfoType> {
    return userCamerasApiRepository.putWatermarkSchemaPreset(cameraUid, body)
        .flatMap<PresetInfoType> {
          getWatermarkSchemaPreset(cameraUid)
        }
  }
}
