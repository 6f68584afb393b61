package unnamed

import io.swagger.server.model.UserCamerasPushToTalkPostParams
import io.swagger.server.network.models.UserCamerasPushToTalkPostType
import javax.inject.Inject

/**
 * Starts push-to-talk on a camera and points pttService at the media URL from the response.
 */
class PttControllerImpl @Inject constructor(
    private val pttRepository: PushToTalkApi,
    private val pttService: PttService,
    private val audioInteractor: AudioInteractor
) : ActivityContextHolder {

    override fun startPtt(
        cameraUid: String,
        pttListener: PttService.Listener
    ): z21<UserCamerasPushToTalkPostType> {
        // PTT is marked active before the request and stays so until stop(), even if the request
        // fails.
        audioInteractor.setPttActive(true)
        val position = pttService.currentPosition
        val duration = pttService.duration
        val bufferedPercent = pttService.bufferedPercent
        val pttUrl = pttService.sourcePath
        // Built from pttService's playback state as read at call time.
        val params = UserCamerasPushToTalkPostParams(
            bufferedPercent,
            position,
            pttUrl,
            duration
        )
        return pttRepository.postPtt(cameraUid, params)
            .q { handlePttType(it, pttListener) }
    }

    override fun stop() {
        audioInteractor.setPttActive(false)
        // The listener is detached before release.
        pttService.setListener(null)
        pttService.release()
    }

    private fun handlePttType(
        pRes: UserCamerasPushToTalkPostType,
        pttListener: PttService.Listener
    ) {
        // A response without url fails with a Throwable, and pttService is left unchanged.
        val urlMedia = pRes.url ?: throw Throwable("Ptt URL is null!")
        // The listener is attached before the source is set.
        pttService.setListener(pttListener)
        pttService.setDataSource(urlMedia)
    }
}
