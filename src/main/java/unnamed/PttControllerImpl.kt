package unnamed

import io.swagger.server.model.UserCamerasPushToTalkPostParams
import io.swagger.server.network.models.UserCamerasPushToTalkPostType
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Starts push-to-talk on a camera and points pttService (the microphone's audio sender) at the
 * media URL from the response. The request tells the server the sender's audio format.
 */
class PttControllerImpl @Inject constructor(
    private val pttRepository: PushToTalkApi,
    private val pttService: MediaPlayerControl,
    private val audioInteractor: AudioInteractor
) : PttController {

    override fun startPtt(
        cameraUid: String,
        pttListener: MediaPlayerControl.Listener
    ): Observable<UserCamerasPushToTalkPostType> {
        // PTT is marked active before the request and stays so until stop(), even if the request
        // fails.
        audioInteractor.setPttActive(true)
        // The sender reports its audio format through the MediaPlayerControl members:
        // bufferedPercent is the bit rate, getCurrentPosition() the channel count, sourcePath the
        // codec and getDuration() the sample rate (see AudioCaptureWorker's format getters).
        val params = UserCamerasPushToTalkPostParams(
            bitRate = pttService.bufferedPercent,
            channels = pttService.getCurrentPosition(),
            codec = pttService.sourcePath,
            sampleRate = pttService.getDuration()
        )
        return pttRepository.requestPushToTalk(cameraUid, params)
            .doOnNext { handlePttType(it, pttListener) }
    }

    override fun stop() {
        audioInteractor.setPttActive(false)
        // The listener is detached before release.
        pttService.setListener(null)
        pttService.release()
    }

    private fun handlePttType(
        pRes: UserCamerasPushToTalkPostType,
        pttListener: MediaPlayerControl.Listener
    ) {
        // A response without url fails with a Throwable, and pttService is left unchanged.
        val urlMedia = pRes.url ?: throw Throwable("Ptt URL is null!")
        // The listener is attached before the source is set.
        pttService.setListener(pttListener)
        pttService.setDataSource(urlMedia)
    }
}
