/*
 * Builds, for one camera, a fixed-position list of Observables with one entry per Setting in enum
 * order, so callers can find each result by Setting.indexOf(). Settings that are both requested
 * and supported by the camera get a repository Observable. All others get
 * Observable.just(FakeSettingHolder). createSettingsObservables stores the camera and its uid in
 * fields that the load helpers read. Because the factory is application-scoped, those fields carry
 * over between calls.
 */
package ru.quadenex.videocomfort.factory.settings.sensor

import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.LineCrossingTriggerSettingsType
import io.swagger.server.network.models.PirTriggerSettingsType
import io.swagger.server.network.models.SoundTriggerSettingsType
import io.swagger.server.network.models.body.UserCamerasMotionTriggersParamsType

import javax.inject.Inject

import ru.quadenex.core.di.scope.ApplicationScope
import ru.quadenex.videocomfort.network.Preset

import unnamed.SensorSettingsSource
import io.reactivex.Observable

@ApplicationScope
class SensorSettingsFactory @Inject constructor(
        private val sensorSettingsRepository: SensorSettingsSource
) {

    enum class Setting {
        LINE_CROSSING_DETECTION,
        SOUND_DETECTION,
        PIR_TRIGGER_SETTINGS,
        MOTION_TRIGGER,
        MOTION_TRIGGER_PRESET_LIST;

        /**
         * Gives the enum position, the same value as ordinal, so SOUND_DETECTION gives 1.
         */
        fun indexOf() = Setting.values().indexOf(this)

        companion object
    }

    /**
     * Фейковый объект, который передаётся в качестве результата, если настройка не запрошена или
     * камера не поддерживает параметр. Это нужно для того, чтобы индексы в списке совпадали с индексами
     * настроек. Всегда должно быть 5 элементов
     */
    object FakeSettingHolder

    private lateinit var camera: CameraType
    private lateinit var cameraUid: String

    fun createSettingsObservables(camera: CameraType, settingsSet: Set<Setting>): List<Observable<*>> {

        this.camera = camera
        // The camera is assigned first. A null uid then throws before any Observable is built.
        this.cameraUid = camera.uid ?: throw Throwable("Camera UID should not be NULL!")

        val settingsList = arrayListOf<Observable<*>>()

        Setting.values().forEach { setting ->
            val observable =
                    if (settingsSet.contains(setting)) {
                        loadSetting(setting) ?: Observable.just(FakeSettingHolder)
                    } else {
                        Observable.just(FakeSettingHolder)
                    }
            // Settings are visited in enum order, so each index equals the current list size and
            // the insert appends. For example, MOTION_TRIGGER goes in at 3 after three entries.
            settingsList.add(setting.indexOf(), observable)
        }

        return settingsList
    }

    private fun loadSetting(setting: Setting): Observable<*>? {
        // The when is exhaustive over the enum, so a new Setting needs a branch here.
        return when(setting) {
            Setting.LINE_CROSSING_DETECTION -> loadLineCrossingSettings()
            Setting.MOTION_TRIGGER -> loadMotionTriggerSettings()
            Setting.MOTION_TRIGGER_PRESET_LIST -> loadMotionTriggerPresets()
            Setting.PIR_TRIGGER_SETTINGS -> loadPirTriggerSettings()
            Setting.SOUND_DETECTION -> loadSoundTriggerSettings()
        }
    }

    private fun loadLineCrossingSettings(): Observable<LineCrossingTriggerSettingsType>? {
        // "== true" treats both null caps and a null flag as unsupported. In that case the helper
        // returns null and the caller puts in the holder.
        return if (camera.caps?.lineCrossingDetection == true) {
            sensorSettingsRepository.getLineCrossingDetectionTriggerSettings(cameraUid)
        } else null
    }

    private fun loadMotionTriggerSettings(): Observable<UserCamerasMotionTriggersParamsType>? {
        // Motion triggers and presets only need caps to be non-null, not a specific flag.
        return camera.caps?.let { sensorSettingsRepository.getUserCamerasMotionTriggers(cameraUid) }
    }

    private fun loadMotionTriggerPresets(): Observable<List<Preset>>? {
        return camera.caps?.let { sensorSettingsRepository.getPresets() }
    }

    private fun loadPirTriggerSettings(): Observable<PirTriggerSettingsType>? {
        return if (camera.caps?.pir == true) {
            sensorSettingsRepository.getUserCamerasPirTriggerSettings(cameraUid)
        } else null
    }

    private fun loadSoundTriggerSettings(): Observable<SoundTriggerSettingsType>? {
        return if (camera.caps?.soundDetection == true) {
            sensorSettingsRepository.getUserCamerasSoundTriggerSettings(cameraUid)
        } else null
    }
}
