package unnamed

/**
 * Local broadcast actions of the video player: a live stream has started or stopped
 * (CameraBroadcastReceiver passes them on to the screens listening).
 */
object CameraActions {
    const val STREAM_STARTED = "ru.quadenex.videocomfort.action.STREAM_STARTED"
    const val STREAM_STOPPED = "ru.quadenex.videocomfort.action.STREAM_STOPPED"
}
