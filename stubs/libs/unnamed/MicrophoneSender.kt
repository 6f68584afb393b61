package unnamed

import javax.inject.Inject

/**
 * Stand-in for the push-to-talk sender (a device: the microphone streamed to the camera's media
 * URL, which can't be had here). It reports the format AudioCaptureWorker would send, takes the
 * URL the server hands out and tells the listener it is ready; it records and sends no sound.
 */
class MicrophoneSender @Inject constructor() : MediaPlayerControl {

    private var listener: MediaPlayerControl.Listener? = null

    /** The media URL push-to-talk streams to; null when released. */
    var url: String? = null
        private set

    override fun setDataSource(path: String) {
        url = path
        listener?.onPrepared()
    }

    override fun getDuration(): Int = AudioCaptureWorker.getSampleRate()

    override fun getCurrentPosition(): Int = AudioCaptureWorker.getChannelCount()

    override fun setListener(listener: MediaPlayerControl.Listener?) {
        this.listener = listener
    }

    override val bufferedPercent: Int = AudioCaptureWorker.getBitrate()

    override val sourcePath: String = AudioCaptureWorker.getCodecName()

    override fun release() {
        url = null
    }
}
