/*
 * Wraps the two API repositories in one read and one save per trigger kind, plus the motion
 * presets list. The v2 reads unwrap the settings field of their response. The v2 saves ignore the
 * server's answer and emit the settings from the body they sent, once the PUT succeeds. The motion
 * trigger calls pass their type through as it is.
 */
package unnamed

import io.reactivex.Observable
import io.swagger.server.network.models.LineCrossingTriggerSettingsType
import io.swagger.server.network.models.PirTriggerSettingsType
import io.swagger.server.network.models.SoundTriggerSettingsType
import io.swagger.server.network.models.body.PutUserCamerasLineCrossingTriggerBodyType
import io.swagger.server.network.models.body.PutUserCamerasPirTriggerBodyType
import io.swagger.server.network.models.body.PutUserCamerasSoundTriggerBodyType
import io.swagger.server.network.models.body.UserCamerasMotionTriggersParamsType
import io.swagger.server.network.repository.UserApiRepository
import io.swagger.server.network.repository.UserCamerasApiRepository
import javax.inject.Inject
import ru.quadenex.videocomfort.network.Preset

/**
 * The camera's trigger settings at the server (v2 pir/sound/line crossing triggers, motion
 * triggers, the motion presets); a save answers with the settings it sent.
 */
class SensorSettingsSource @Inject constructor(
    private val api: UserCamerasApiRepository,
    private val userApi: UserApiRepository
) {
    /**
     * requireNotNull throws IllegalArgumentException when the response has no settings. Inside
     * map, that ends the stream with onError.
     */
    fun getLineCrossingDetectionTriggerSettings(cameraUid: String): Observable<LineCrossingTriggerSettingsType> =
        api.getUserCamerasLineCrossingTriggerSettingsV2(cameraUid).map { requireNotNull(it.settings) }

    /**
     * Passed through unmapped, unlike the v2 reads.
     */
    fun getUserCamerasMotionTriggers(cameraUid: String): Observable<UserCamerasMotionTriggersParamsType> =
        api.userCamerasMotionTriggersGet(cameraUid)

    /**
     * Each server preset becomes a Preset of its name and title, in the server's order.
     */
    fun getPresets(): Observable<List<Preset>> =
        userApi.motionTriggerSettingsPresetsIndex().map { r -> r.motionTriggerSettingsPresets.map { Preset(it.name, it.title) } }

    fun getUserCamerasPirTriggerSettings(cameraUid: String): Observable<PirTriggerSettingsType> =
        api.getUserCamerasPirTriggerSettingsV2(cameraUid).map { requireNotNull(it.settings) }

    fun getUserCamerasSoundTriggerSettings(cameraUid: String): Observable<SoundTriggerSettingsType> =
        api.getUserCamerasSoundTriggerSettingsV2(cameraUid).map { requireNotNull(it.settings) }

    /**
     * The PUT's own response is dropped and body.settings is emitted instead. A body without
     * settings ends the stream with an error.
     */
    fun putPirTrigger(cameraUid: String, body: PutUserCamerasPirTriggerBodyType): Observable<PirTriggerSettingsType> =
        api.putUserCamerasPirTriggerSettingsV2(cameraUid, body).map { requireNotNull(body.settings) }

    fun putLineCrossingTrigger(cameraUid: String, body: PutUserCamerasLineCrossingTriggerBodyType): Observable<LineCrossingTriggerSettingsType> =
        api.putUserCamerasLineCrossingTriggerSettingsV2(cameraUid, body).map { requireNotNull(body.settings) }

    /**
     * Emits the very body object that was sent, not the server's answer.
     */
    fun putMotionTrigger(cameraUid: String, body: UserCamerasMotionTriggersParamsType): Observable<UserCamerasMotionTriggersParamsType> =
        api.userCamerasMotionTriggersPut(cameraUid, body).map { body }

    fun putSoundTrigger(cameraUid: String, body: PutUserCamerasSoundTriggerBodyType): Observable<SoundTriggerSettingsType> =
        api.putUserCamerasSoundTriggerSettingsV2(cameraUid, body).map { requireNotNull(body.settings) }
}
