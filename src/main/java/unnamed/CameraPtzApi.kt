/*
 * Declares remote pan-tilt-zoom control of a camera: moving by direction, tilt, zoom or speed,
 * stopping and resetting, focus and image settings, playback state, and saving, visiting and
 * deleting preset positions. Movement calls stream PtzControlData as Flowables, commands with no
 * result are Completables, and checks and settings come back as Observables.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable

import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.ImageSettingsStructType
import io.swagger.server.network.models.UserCamerasPtzPositions
import io.swagger.server.network.models.body.UserCamerasPtzSimplePutParamsType

import ru.quadenex.videocomfort.screens.video.ptz.DirectionalView
import ru.quadenex.videocomfort.screens.video.ptz.PtzControlPanel

interface CameraPtzApi {
    fun moveTilt(newValue: Int, from: PtzControlPanel.PtzListener.PtzUpdown): Flowable<PtzControlData>

    /**
     * flipStyle is nullable and is passed along with the direction.
     */
    fun move(
        directionParam: DirectionalView.OnDirectionListener.PtzDirection,
        flipStyle: ImageSettingsStructType.FlipStyleEnumType?
    ): Flowable<PtzControlData>

    fun checkPtzAvailable(cameraUid: String?): Observable<Boolean>

    fun setManualFocus(cameraUid: String?, isManualFocusAvailable: Boolean): Observable<Boolean>

    fun getUserCamerasImageSettings(cameraUid: String?): Observable<ImageSettingsStructType>

    fun userCamerasPtzPositionsIndex(cameraUid: String): Observable<UserCamerasPtzPositions>

    /**
     * Every parameter here is nullable, the camera uid included.
     */
    fun moveWithSpeed(cameraUid: String?, direction: Int?, duration: Int?, step: Int?): Observable<Boolean>

    fun setPlaybackState(cameraType: CameraType, live: Boolean, play: Boolean, wait: Boolean): Completable

    fun stopMovement(cameraUid: String?): Completable

    fun putPtzSettings(cameraUid: String?, body: UserCamerasPtzSimplePutParamsType): Observable<Boolean>

    fun zoom(ptzZoom: String): Flowable<PtzControlData>

    fun resetPtz(cameraUid: String?): Completable

    /**
     * Preset positions are addressed by integer id; savePosition takes a name instead, which may
     * be null.
     */
    fun goToPosition(cameraUid: String, idPosition: Int): Completable

    fun savePosition(cameraUid: String?, positionName: CharSequence?): Completable

    fun userCamerasPtzPositionsDelete(cameraUid: String, posId: Int): Completable
}
