/*
 * Reads and writes a camera's sensor trigger settings. Reading first looks the camera up in a
 * cache. It then asks the factory for one Observable per requested setting, zips them, and unpacks
 * the zipped array by each setting's index, with placeholder holders turned into null. Each setter
 * maps its Boolean to an ALWAYS_ON or ALWAYS_OFF mode, builds a request body, and returns the
 * Observable from the settings source.
 */
package unnamed

import io.swagger.server.network.models.CoordinatesType
import io.swagger.server.network.models.LineCrossingTriggerSettingsType
import io.swagger.server.network.models.MotionRegionType
import io.swagger.server.network.models.PirTriggerSettingsType
import io.swagger.server.network.models.SoundTriggerSettingsType
import io.swagger.server.network.models.body.PutUserCamerasLineCrossingTriggerBodyType
import io.swagger.server.network.models.body.PutUserCamerasPirTriggerBodyType
import io.swagger.server.network.models.body.PutUserCamerasSoundTriggerBodyType
import io.swagger.server.network.models.body.UserCamerasMotionTriggersParamsType
import io.reactivex.Observable
import javax.inject.Inject
import kotlin.math.max
import ru.quadenex.videocomfort.factory.settings.sensor.SensorSettingsFactory
import ru.quadenex.videocomfort.network.Preset

/**
 * cameraRepository is consulted only when reading. cachedSensors only supplies default motion
 * regions for setMotionTrigger.
 */
class CameraSensorSettingsRepository @Inject constructor(
    private val sensorSettingsRepository: SensorSettingsSource,
    private val sensorSettingsFactory: SensorSettingsFactory,
    private val cameraRepository: CameraRepository3,
    private val cachedSensors: CachedSensors
) : SensorSettingsInteractor {

    companion object {
        /**
         * The smallest day sensitivity setSoundTrigger will send.
         */
        private const val DAY_MIN_SOUND_DETECTION = 1
    }

    override fun getSensorSettings(cameraUid: String, settingsSet: Set<SensorSettingsFactory.Setting>): Observable<SensorSettingsInteractor.SensorSettings> {
        // An unknown camera yields a failing Observable rather than a thrown exception, and no setting
        // observables are created.
        val cameraType = cameraRepository.getCameraOrNull(cameraUid)
            ?: return Observable.error(Throwable("Camera with id $cameraUid not found in cache!"))


        // zip emits only after every setting Observable has emitted, one combined array per round,
        // and it errors if any source errors. If the factory returns an empty list, the result
        // completes without emitting. Array positions follow the factory's list order, and
        // buildSettingsResult assumes each setting sits at the position its indexOf() returns.
        return Observable.zip(
            sensorSettingsFactory.createSettingsObservables(cameraType, settingsSet)
        ) { result -> buildSettingsResult(result) }
    }

    override fun setPirTrigger(cameraUid: String, isEnabled: Boolean): Observable<PirTriggerSettingsType> {
        val mode = if (isEnabled) PirTriggerSettingsType.ModeEnum.ALWAYS_ON else PirTriggerSettingsType.ModeEnum.ALWAYS_OFF
        val data = PutUserCamerasPirTriggerBodyType(
            settings = PirTriggerSettingsType(mode = mode)
        )
        return sensorSettingsRepository.putPirTrigger(cameraUid, data)
    }

    override fun setLineCrossingTrigger(
        cameraUid: String,
        isEnabled: Boolean,
        sensitivity: Int,
        beginCoordinate: CoordinatesType,
        endCoordinate: CoordinatesType,
        directionName: String
    ): Observable<LineCrossingTriggerSettingsType> {
        val mode = if (isEnabled) LineCrossingTriggerSettingsType.ModeEnum.ALWAYS_ON else LineCrossingTriggerSettingsType.ModeEnum.ALWAYS_OFF
        val data = PutUserCamerasLineCrossingTriggerBodyType(
            LineCrossingTriggerSettingsType(
                mode = mode,
                sensitivity = sensitivity,
                direction = LineCrossingTriggerSettingsType.DirectionEnum.from(directionName),
                lineBegin = beginCoordinate,
                lineEnd = endCoordinate
            )
        )
        return sensorSettingsRepository.putLineCrossingTrigger(cameraUid, data)
    }

    override fun setMotionTrigger(
        cameraUid: String,
        isEnabled: Boolean,
        presetName: String?,
        regionList: List<MotionRegionType>?
    ): Observable<UserCamerasMotionTriggersParamsType> {
        val mode = if (isEnabled) UserCamerasMotionTriggersParamsType.ModeEnum.ALWAYS_ON else UserCamerasMotionTriggersParamsType.ModeEnum.ALWAYS_OFF
        // Only a null regionList falls back to the cached default regions; an empty list is sent
        // unchanged. A null presetName is passed through as null.
        val data = UserCamerasMotionTriggersParamsType(
            mode = mode,
            generalPresetName = presetName,
            regions = regionList ?: cachedSensors.motionDefaults.regions,
            null
        )
        return sensorSettingsRepository.putMotionTrigger(cameraUid, data)
    }

    override fun setSoundTrigger(cameraUid: String, isEnabled: Boolean, daySensitivity: Int): Observable<SoundTriggerSettingsType> {
        val mode = if (isEnabled) SoundTriggerSettingsType.ModeEnum.ALWAYS_ON else SoundTriggerSettingsType.ModeEnum.ALWAYS_OFF
        // daySensitivity is clamped from below to DAY_MIN_SOUND_DETECTION. For example, 0 or -5
        // are sent as 1, while 3 stays 3. No upper bound is applied.
        val data = PutUserCamerasSoundTriggerBodyType(
            SoundTriggerSettingsType(
                mode = mode,
                daySensitivity = max(DAY_MIN_SOUND_DETECTION, daySensitivity)
            )
        )
        return sensorSettingsRepository.putSoundTrigger(cameraUid, data)
    }

    /**
     * The FakeSettingHolder placeholder becomes null, so placeholder entries show up as null
     * fields in the result. Any other value, including null, passes through as is.
     */
    private fun Any?.unwrapValue() = if (this is SensorSettingsFactory.FakeSettingHolder) null else this

    /**
     * Reads five fixed positions from the zipped array, so the array must reach every indexOf()
     * position even when fewer settings were requested, or the read throws. Each cast is nullable,
     * so null stays null, but an entry of another type throws ClassCastException. The List<Preset>
     * cast does not check element types.
     */
    private fun buildSettingsResult(result: Array<Any?>): SensorSettingsInteractor.SensorSettings {
        val lineCrossingTriggerSettings = result[SensorSettingsFactory.Setting.LINE_CROSSING_DETECTION.indexOf()].unwrapValue() as LineCrossingTriggerSettingsType?
        val soundTriggerSettings = result[SensorSettingsFactory.Setting.SOUND_DETECTION.indexOf()].unwrapValue() as SoundTriggerSettingsType?
        val pirTriggerSettings = result[SensorSettingsFactory.Setting.PIR_TRIGGER_SETTINGS.indexOf()].unwrapValue() as PirTriggerSettingsType?
        val motionTriggerSettings = result[SensorSettingsFactory.Setting.MOTION_TRIGGER.indexOf()].unwrapValue() as UserCamerasMotionTriggersParamsType?
        val motionTriggerPresetList = result[SensorSettingsFactory.Setting.MOTION_TRIGGER_PRESET_LIST.indexOf()].unwrapValue() as List<Preset>?
        return SensorSettingsInteractor.SensorSettings(
            lineCrossingDetectionSettings = lineCrossingTriggerSettings,
            soundDetectionSettings = soundTriggerSettings,
            pirTriggerSettings = pirTriggerSettings,
            motionTriggerSettings = motionTriggerSettings,
            motionTriggerPresetList = motionTriggerPresetList,
        )
    }
}
