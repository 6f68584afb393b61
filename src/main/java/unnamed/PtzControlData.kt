package unnamed

import io.swagger.server.network.models.body.UserCamerasPtzSimplePutParamsType.PtzActionEnum

/**
 * One PTZ control input turned into what to send: a simple PTZ action (move), a new step
 * (tiltValue) or a focus direction (zoomValue, +1 in, -1 out). isPtzClick marks a button press.
 */
data class PtzControlData(
    val move: PtzActionEnum? = null,
    val isPtzClick: Boolean? = null,
    val tiltValue: Int? = null,
    val zoomValue: Int? = null
)
