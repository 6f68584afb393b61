package unnamed

/**
 * Local broadcast actions about a camera's live stream that CameraBroadcastReceiver passes on to its
 * listeners (onStreamStarted, onStreamStopped); matched ignoring case.
 */
object CameraActions {
    const val STREAM_STARTED = "ru.quadenex.videocomfort.action.STREAM_STARTED"
    const val STREAM_STOPPED = "ru.quadenex.videocomfort.action.STREAM_STOPPED"
}
