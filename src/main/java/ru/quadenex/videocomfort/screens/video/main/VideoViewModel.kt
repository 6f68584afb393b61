package ru.quadenex.videocomfort.screens.video.main

import android.Manifest
import android.os.Handler
import android.os.Looper

import io.swagger.server.model.UserBookmarksCreateParams
import io.swagger.server.network.models.CameraType
import io.swagger.server.network.repository.UserCamerasApiRepository

import javax.inject.Inject

import org.joda.time.DateTime

import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.screens.video.PlayerInput
import ru.quadenex.videocomfort.screens.video.TimeRange

import unnamed.AppPreferences2
import unnamed.CameraCache
import unnamed.CameraStreamerTokenApi
import unnamed.CameraTypeRepository
import unnamed.DateTimeUtils
import unnamed.FeedbackInteractor
import unnamed.FragmentsInteractor
import unnamed.MediaPlayerControl
import unnamed.PermissionHelper2
import unnamed.PttController
import unnamed.VideoAction
import unnamed.VideoScreenState

/**
 * The video screen's model: loads the camera with a fresh streamer token, tells the fragment
 * where playback starts (live or an archive position), asks for the archive fragments of a day,
 * saves a bookmark at the position shown, switches low-traffic live and the playback input.
 */
class VideoViewModel @Inject constructor(
    private val cameraCache: CameraCache,
    private val camerasApi: UserCamerasApiRepository,
    private val permissions: PermissionHelper2,
    private val feedback: FeedbackInteractor,
    private val cameraTypes: CameraTypeRepository,
    private val streamerTokens: CameraStreamerTokenApi,
    private val fragments: FragmentsInteractor,
    private val cameraReceiver: CameraBroadcastReceiver,
    private val ptt: PttController
) : BaseMviViewModel<VideoScreenState, VideoAction>() {

    private var cameraUid: String? = null
    private var pttActive = false

    private val cameraListener = object : CameraBroadcastReceiver.CameraListener() {
        override fun onChange(change: CameraBroadcastReceiver.CameraChange) {
            if (change.cameraUid != cameraUid) return
            when (change) {
                is CameraBroadcastReceiver.CameraChange.Updated -> showCamera(change.camera)
                is CameraBroadcastReceiver.CameraChange.DeletedChange -> postAction(VideoAction.Stop)
                else -> Unit
            }
        }
    }

    override fun createInitialState() = VideoScreenState()

    private val screenState: VideoScreenState
        get() = state.value ?: createInitialState()

    fun initialize() {
        resetState()
        // Keyed by this instance: a video screen that replaces another registers before the
        // other one's clean-up runs.
        cameraReceiver.addListener(toString(), cameraListener)
    }

    /**
     * Asks the server for a streamer token for the camera, then loads the camera (which carries
     * the token). [start] is an archive position in seconds; null or 0 plays live.
     */
    fun loadCamera(uid: String?, start: Double?) {
        val cameraUid = uid ?: cameraCache.cameras.firstOrNull()?.uid
        if (cameraUid == null) {
            postAction(VideoAction.Stop)
            return
        }
        this.cameraUid = cameraUid
        AppPreferences2.setLastCameraUid(cameraUid)
        setState(screenState.copy(status = VideoScreenState.Status.LOADING))
        doRequest(cameraTypes.getCameraType(cameraUid), { camera ->
            setState(screenState.copy(
                status = VideoScreenState.Status.READY,
                camera = camera,
                inputs = inputsOf(camera),
                selectedInput = cameraCache.playerInput,
                isControlsEnabled = true,
                isOptionsVisible = camera.isOnline
            ))
            postAction(VideoAction.SetupCamera(camera))
            // The player starts with the token, so it is handed over once the start is known.
            startAt(start?.takeIf { it > 0 })
            postAction(VideoAction.SetScreamerToken(camera.streamerToken, camera.utoken))
        }, { error ->
            setState(screenState.copy(status = VideoScreenState.Status.ERROR))
            postAction(VideoAction.ShowErrorMessage(error.message.orEmpty(), true))
        })
    }

    private fun startAt(seconds: Double?) {
        val start = seconds?.let { DateTimeUtils.toDateTime(it) }
        postAction(VideoAction.StartCamera(AppPreferences2.getPortraitPreferences(), start, start ?: DateTime.now()))
    }

    private fun showCamera(camera: CameraType) {
        setState(screenState.copy(camera = camera, inputs = inputsOf(camera), isOptionsVisible = camera.isOnline))
        postAction(VideoAction.RefreshState(camera))
    }

    /** The archive input of the camera: the cloud, and the recorder for a camera behind a DVR. */
    private fun inputsOf(camera: CameraType): List<PlayerInput> =
        if (camera.isDvr) listOf(PlayerInput.CLOUD, PlayerInput.RECORDER) else listOf(PlayerInput.CLOUD)

    fun goLive() = startAt(null)

    fun seekTo(seconds: Double?) {
        if (seconds != null) startAt(seconds)
    }

    /** Saves a bookmark at [seconds]; without the storage permission, asks for it first. */
    fun jumpTo(seconds: Double) {
        val uid = cameraUid ?: return
        if (!permissions.hasPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            postAction(VideoAction.Close)
            return
        }
        // The shutter flash as the frame is kept.
        postAction(VideoAction.Blink)
        doRequest(camerasApi.userBookmarksCreate(uid, UserBookmarksCreateParams(seconds, null, null)), { response ->
            response.estoreEvent?.let { postAction(VideoAction.HandleBookmarkCreated(it)) }
        }, { error -> postAction(VideoAction.ErrorMessage(error.message.orEmpty())) })
    }

    /** The archive fragments of [range]; the fragment moves to the first one that starts. */
    fun setRange(range: TimeRange) {
        val uid = cameraUid ?: return
        doRequest(fragments.getFragmentList(uid, range), showLoading = false, onLoaded = { list ->
            postAction(VideoAction.HandleFragmentRequest(list, true))
        }, onError = { postAction(VideoAction.HandleFragmentRequest(null, false)) })
    }

    fun selectInput(input: PlayerInput) {
        cameraCache.playerInput = input
        setState(screenState.copy(selectedInput = input))
    }

    /** Keeps the camera live in low-traffic mode, or stops keeping it, then reloads the camera. */
    fun toggleLowTrafficMode() {
        val uid = cameraUid ?: return
        val camera = screenState.camera ?: return
        setState(screenState.copy(isClickable = false))
        val request = if (camera.lowTrafficModeLive) {
            camerasApi.userCamerasKeepLowTrafficLiveDelete(uid).map { Unit }
        } else {
            camerasApi.userCamerasKeepLowTrafficLivePost(uid).map { Unit }
        }
        doRequest(request.flatMap { cameraTypes.getCameraType(uid) }, { updated ->
            setState(screenState.copy(isClickable = true))
            showCamera(updated)
        }, { error ->
            setState(screenState.copy(isClickable = true))
            postAction(VideoAction.ErrorMessage(error.message.orEmpty()))
        })
    }

    /** A long press on the talk button: needs the microphone; the overlay shows while talking. */
    fun setPttActive(active: Boolean) {
        if (!active) {
            setState(screenState.copy(isPttHelpEnabled = false))
            return
        }
        if (!permissions.hasPermissions(Manifest.permission.RECORD_AUDIO)) {
            postAction(VideoAction.Retry)
            return
        }
        val uid = cameraUid ?: return
        pttActive = true
        setState(screenState.copy(isBlinkEnabled = true))
        doRequest(ptt.startPtt(uid, pttListener), showLoading = false, onError = { error ->
            releasePtt()
            postAction(VideoAction.ErrorMessage(error.message.orEmpty()))
        })
    }

    /** The talk button let go: the sender stops and the player's sound comes back. */
    fun releasePtt() {
        if (!pttActive) return
        pttActive = false
        ptt.stop()
        setState(screenState.copy(isBlinkEnabled = false))
    }

    /** The sender's own end or failure stops talking (its callbacks come from its thread). */
    private val pttListener = object : MediaPlayerControl.Listener {
        override fun onPrepared() = Unit
        override fun onCompleted() {
            mainThread.post { releasePtt() }
        }
        override fun onError(exception: Exception) {
            mainThread.post { releasePtt() }
        }
    }

    private val mainThread = Handler(Looper.getMainLooper())

    /** A refused microphone hides the talk hint; a rationale shows it. */
    fun setRecordingAllowed(allowed: Boolean) {
        setState(screenState.copy(isPttHelpEnabled = allowed))
    }

    /** The problem dialog's report: sent as feedback with the problem's text. */
    fun sendCommand(topic: String, text: String?) {
        doRequest(feedback.sendFeedback(topic, text.orEmpty()), onError = { error ->
            postAction(VideoAction.ErrorMessage(error.message.orEmpty()))
        })
    }

    fun onStopRequested() = stopVideo()

    fun stopVideo() = releasePtt()

    /** After a player timeout or a seek, a new streamer token restarts playback. */
    fun recover() {
        val uid = cameraUid ?: return
        doRequest(streamerTokens.requestStreamerToken(uid), showLoading = false, onLoaded = { token ->
            postAction(VideoAction.SetScreamerToken(token.streamerToken, token.utoken))
        })
    }

    fun onPlayerError() {
        setState(screenState.copy(isMessageVisible = true))
    }

    fun reloadVideo() {
        clearError()
        loadCamera(cameraUid, null)
    }

    fun dismiss() = postAction(VideoAction.Dismiss)

    /** Opens the app's settings (the storage permission was refused for good). */
    fun openArchive() = postAction(VideoAction.Reload)

    /** The archive calendar of the camera at the input shown. */
    fun openSettings() {
        val uid = cameraUid ?: return
        postAction(VideoAction.ShowCalendarDialog(uid, screenState.selectedInput))
    }

    fun clearError() {
        setState(screenState.copy(dialogType = null, isMessageVisible = false))
    }

    fun refreshLayout() {
        setState(screenState)
    }

    /** Back is held while the user talks to the camera. */
    fun isBackAllowed(): Boolean = pttActive

    override fun onCleared() {
        cameraReceiver.removeListener(toString())
        super.onCleared()
    }
}
