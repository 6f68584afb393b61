/*
 * Declares the calls the sensors settings screen uses: one read that gathers the chosen settings
 * into a SensorSettings value, and one save per trigger kind. Each save emits that trigger's
 * settings type.
 */
package unnamed

import io.reactivex.Observable
import io.swagger.server.network.models.CoordinatesType
import io.swagger.server.network.models.LineCrossingTriggerSettingsType
import io.swagger.server.network.models.PirTriggerSettingsType
import io.swagger.server.network.models.SoundTriggerSettingsType
import io.swagger.server.network.models.body.UserCamerasMotionTriggersParamsType
import ru.quadenex.videocomfort.factory.settings.sensor.SensorSettingsFactory
import ru.quadenex.videocomfort.network.Preset

/** A camera's detection settings (PIR, sound, motion, line crossing), implemented by CameraSensorSettingsRepository. */
interface SensorSettingsInteractor {

    /**
     * settingsSet picks which settings the read loads, and all of them come back together in one
     * SensorSettings.
     */
    fun getSensorSettings(cameraUid: String, settingsSet: Set<SensorSettingsFactory.Setting>): Observable<SensorSettings>

    fun setPirTrigger(cameraUid: String, isEnabled: Boolean): Observable<PirTriggerSettingsType>

    /**
     * A line crossing save takes the whole line: its two end coordinates, a direction name and a
     * sensitivity, along with the on/off switch.
     */
    fun setLineCrossingTrigger(
        cameraUid: String,
        isEnabled: Boolean,
        sensitivity: Int,
        beginCoordinate: CoordinatesType,
        endCoordinate: CoordinatesType,
        directionName: String
    ): Observable<LineCrossingTriggerSettingsType>

    /**
     * presetName and regionList may be null. The regions are the same MotionRegionType that
     * RegionUtils reads and converts.
     */
    fun setMotionTrigger(
        cameraUid: String,
        isEnabled: Boolean,
        presetName: String?,
        regionList: List<io.swagger.server.network.models.MotionRegionType>?
    ): Observable<UserCamerasMotionTriggersParamsType>

    /**
     * A sound save takes only the switch and one day sensitivity value.
     */
    fun setSoundTrigger(cameraUid: String, isEnabled: Boolean, daySensitivity: Int): Observable<SoundTriggerSettingsType>

    /** The settings the camera has (null: not asked or not supported). */
    data class SensorSettings(
        val lineCrossingDetectionSettings: LineCrossingTriggerSettingsType?,
        val soundDetectionSettings: SoundTriggerSettingsType?,
        val pirTriggerSettings: PirTriggerSettingsType?,
        val motionTriggerSettings: UserCamerasMotionTriggersParamsType?,
        val motionTriggerPresetList: List<Preset>?
    ) {
        /** No setting at all came back for the camera. */
        val isCameraUnavailable: Boolean
            get() = lineCrossingDetectionSettings == null && soundDetectionSettings == null &&
                pirTriggerSettings == null && motionTriggerSettings == null && motionTriggerPresetList == null
    }
}
