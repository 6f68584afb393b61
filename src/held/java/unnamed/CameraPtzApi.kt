package unnamed

import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.ImageSettingsStructType
import io.swagger.server.network.models.UserCamerasPtzPositions
import io.swagger.server.network.models.body.UserCamerasPtzSimplePutParamsType

import ru.quadenex.videocomfort.screens.video.ptz.DirectionalView
import ru.quadenex.videocomfort.screens.video.ptz.PtzControlPanel

/**
 * PTZ calls for a camera. Most take a nullable cameraUid; listing positions, going to one and
 * deleting one need a non-null uid.
 */
interface CameraPtzApi {
    /**
     * Tilt, direction and zoom take only control input and no camera uid.
     */
    fun moveTilt(newValue: Int, from: PtzControlPanel.PtzListener.PtzUpdown): db0<PtzControlData>

    fun move(
        directionParam: DirectionalView.OnDirectionListener.PtzDirection,
        flipStyle: ImageSettingsStructType.FlipStyleEnumType?
    ): db0<PtzControlData>

    fun checkPtzAvailable(cameraUid: String?): z21<Boolean>

    fun setManualFocus(cameraUid: String?, isManualFocusAvailable: Boolean): z21<Boolean>

    fun getUserCamerasImageSettings(cameraUid: String?): z21<ImageSettingsStructType?>

    fun userCamerasPtzPositionsIndex(cameraUid: String): z21<UserCamerasPtzPositions>

    /**
     * direction, duration and step may each be null.
     */
    fun moveWithSpeed(cameraUid: String?, direction: Int?, duration: Int?, step: Int?): z21<Boolean>

    fun setPlaybackState(cameraType: CameraType, live: Boolean, play: Boolean, wait: Boolean): wk

    fun stopMovement(cameraUid: String?): wk

    fun putPtzSettings(cameraUid: String?, body: UserCamerasPtzSimplePutParamsType): z21<Boolean>

    fun zoom(ptzZoom: String): db0<PtzControlData>

    fun resetPtz(cameraUid: String?): wk

    fun goToPosition(cameraUid: String, idPosition: Int): wk

    fun savePosition(cameraUid: String?, positionName: CharSequence?): wk

    fun userCamerasPtzPositionsDelete(cameraUid: String, posId: Int): wk
}
