/*
 * Drives pan, tilt, zoom and focus control of one camera for the video screen, keeping the latest
 * data state in viewState and pushing each copy through setState while one-off effects go through
 * postAction. checkPtz first sets the playback state, then loads image settings and only then
 * builds the panel flags from PtzCaps. Direction, tilt and zoom input is mapped by ptzInteractor
 * into actions sent with the current step. A successful send restarts a 60-second countdown whose
 * ticks post the remaining seconds and whose end calls unlock, and onPause cancels it before
 * resetting playback and unlocking.
 */
package ru.quadenex.videocomfort.screens.video.ptz

import android.content.res.Configuration
import android.os.Bundle
import android.os.CountDownTimer

import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.ImageCapsFocusStructType
import io.swagger.server.network.models.body.UserCamerasPtzSimplePutParamsType
import io.swagger.server.network.models.body.UserCamerasPtzSimplePutParamsType.PtzActionEnum

import javax.inject.Inject

import kotlin.math.roundToInt

import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.data.exception.local.ptz.LockException
import ru.quadenex.videocomfort.data.exception.local.ptz.LockedByIsNullException

import unnamed.CameraPositionsFragmentArgs
import unnamed.CameraPtzApi
import unnamed.PanelVisibilityEvent
import unnamed.PtzCapsMapper
import unnamed.PtzEffect
import unnamed.ShowSnackbarMessage
import unnamed.ToggleRewindControl
import unnamed.UpdateTimeControl
import unnamed.PtzViewState
import ru.quadenex.vckit.utils.or0
import ru.quadenex.vckit.utils.orFalse

class PtzViewModel @Inject constructor(
    private val ptzInteractor: CameraPtzApi
) : BaseMviViewModel<PtzViewState, PtzEffect>() {

    /**
     * Latest Data state; Error and Loading states are pushed directly without replacing it, so the
     * next setState(viewState) returns the screen to data.
     */
    private var viewState = PtzViewState.Data()
    /**
     * At most one countdown runs, because startTimer cancels the old one before replacing it.
     */
    private var timer: CountDownTimer? = null
    private var cameraType: CameraType? = null
    private var ptzCaps: PtzCaps? = null
    private var live = false
    /**
     * Set only after a fully successful check and read only by setCamera, so onResume and
     * togglePanel re-check regardless.
     */
    private var ptzChecked = false

    override fun createInitialState(): PtzViewState = viewState

    fun setOrientation(orientation: Int) {
        // Any orientation other than portrait, including undefined, hides all PTZ controls.
        viewState = viewState.copy(hideAllPtz = orientation != Configuration.ORIENTATION_PORTRAIT)
        setState(viewState)
    }

    /**
     * Unlike sendControlRequest, the timer starts before the request; only a LockException cancels
     * it, and other errors leave it counting.
     */
    private fun sendControlFocus(direct: Int) {
        startTimer()
        doRequest(ptzInteractor.moveWithSpeed(cameraType?.uid, direct, null, viewState.step),
            {},
            { error ->
                (error as? LockException)?.let { timer?.cancel() }
            })
    }

    fun setCamera(cameraType: CameraType?, live: Boolean, playing: Boolean, deviceIsDM: Boolean) {
        this.cameraType = cameraType
        ptzCaps = PtzCapsMapper.create(cameraType?.caps)
        this.live = live
        // Runs once per view model while checks succeed, so repeated setCamera calls for a live
        // camera do not repeat the requests.
        if (cameraType != null && live && !ptzChecked) {
            checkPtz(live, playing, deviceIsDM)
        }
    }

    private fun checkPtz(live: Boolean, play: Boolean, deviceIsDM: Boolean) {
        cameraType?.let { cameraType ->
            doRequestCompletable(
                ptzInteractor.setPlaybackState(cameraType, live, play, deviceIsDM),
                {
                    // Nested so image settings are read only after the playback state has been
                    // applied.
                    doRequest(ptzInteractor.getUserCamerasImageSettings(cameraType.uid),
                        { imageSettings ->
                            viewState =
                                viewState.copy(imageSettingsStructType = imageSettings)
                            // Focus loading and the stop-movement call are started, not awaited,
                            // so their results may arrive after the panel state below.
                            loadFocusSettings()
                            checkLock()
                            postAction(UpdateTimeControl(0))
                            // Every copy argument reads the old state: a hidden panel (false)
                            // becomes shown, with both animation flags true.
                            viewState = viewState.copy(
                                showPtzPanel = !viewState.showPtzPanel,
                                showPtzSavePositionCameraPanel = ptzCaps?.isAbsolute.orFalse(),
                                ptzAbsolute = ptzCaps?.isAbsolute.orFalse(),
                                ptzPanEnabled = ptzCaps?.hasPan().orFalse(),
                                ptzTiltEnabled = ptzCaps?.hasTilt().orFalse(),
                                ptzZoomEnabled = ptzCaps?.hasZoom().orFalse(),
                                ptzZoomMax = if (ptzCaps?.hasZoom().orFalse()) {
                                    // Zoom range, not the upper bound: zoomMin 1 and zoomMax 10
                                    // give 9, and a null bound counts as 0.
                                    ptzCaps?.zoomMax.or0() - ptzCaps?.zoomMin.or0()
                                } else {
                                    0
                                },
                                ptzActionUseAnimation = !viewState.showPtzPanel,
                                ptzPanelUseAnimation = !viewState.showPtzPanel,
                                invalidateOptionsMenu = true
                            )
                            setState(viewState)
                            ptzChecked = true
                        },
                        { setState(PtzViewState.Error(it)) }
                    )
                },
                { setState(PtzViewState.Error(it)) }
            )
        }
    }

    private fun loadFocusSettings() {
        // True only when the camera's focus modes contain MANUAL; any null link in the chain gives
        // false.
        val autoFocusSupported =
            cameraType?.caps?.imageCaps?.focusSettings?.modes?.contains(ImageCapsFocusStructType.ModesEnumType.MANUAL) ?: false
        doRequest(ptzInteractor.setManualFocus(cameraType?.uid, autoFocusSupported),
            { manualFocusOn ->
                viewState =
                    viewState.copy(focusEnabled = manualFocusOn, ptzPanelUseAnimation = false)
                // Panel animation is turned off so the focus update does not replay the panel
                // animation.
                setState(viewState)
            }, { setState(PtzViewState.Error(it)) })
    }

    fun onPtzDirectionPressed(directionParam: DirectionalView.OnDirectionListener.PtzDirection) {
        // The flip style lets the mapping account for the image flip; only a non-null move action
        // is sent, using the current step.
        doRequestFlowable(
            ptzInteractor.move(directionParam, viewState.imageSettingsStructType?.flipStyle), { ptzControlData ->
                ptzControlData.move?.let { action ->
                    sendPtzAction(action, viewState.step)
                }
            }, { setState(PtzViewState.Error(it)) }, false)
    }

    fun onDirectionReleased() {
        // The reset request is asynchronous, but the panel is hidden at once whatever its result.
        unlock()
        viewState = viewState.copy(
            showPtzPanel = false, ptzActionUseAnimation = true,
            ptzPanelUseAnimation = true,
            invalidateOptionsMenu = true
        )
        setState(viewState)
        postAction(PanelVisibilityEvent(true))
    }

    fun onPtzFocusPressed(ptzZoom: String) {
        doRequestFlowable(
            ptzInteractor.zoom(ptzZoom),
            { ptzControlData ->
                ptzControlData.zoomValue?.let {
                    // The mapped zoom value is sent as the direction of moveWithSpeed with the
                    // current step.
                    sendControlFocus(it)
                }
            },
            { setState(PtzViewState.Error(it)) },
            false
        )
    }

    private fun sendPtzAction(action: PtzActionEnum, value: Int?) {
        sendControlRequest(UserCamerasPtzSimplePutParamsType().also {
            it.ptzAction = action
            // Rewind takes no step
            it.step = if (PtzActionEnum.REWIND != action) {
                value
            } else {
                null
            }
        }) {
            // Only for absolute cameras: REWIND disables the rewind control and any other action
            // enables it, and the new value is posted as an effect.
            if (ptzCaps?.isAbsolute.orFalse()) {
                viewState = viewState.copy(ptzRewindEnabled = PtzActionEnum.REWIND != action)
                postAction(ToggleRewindControl(viewState.ptzRewindEnabled))
            }
        }
    }

    /**
     * The postAction parameter shadows the base method, so the error branch calls this.postAction.
     */
    private fun sendControlRequest(
        params: UserCamerasPtzSimplePutParamsType,
        postAction: Runnable
    ) {
        doRequest(ptzInteractor.putPtzSettings(cameraType?.uid, params), { result ->
            if (result) {
                postAction.run()
                startTimer()
            }
        }, { e ->
            setState(PtzViewState.Error(e))
            e.message?.let { message ->
                this.postAction(ShowSnackbarMessage(message))
            }
            // Only a lock failure stops the countdown; other errors leave it running after the
            // error state and snackbar.
            if (e is LockException) {
                timer?.cancel()
            }
        })
    }

    private fun unlock() {
        doRequestCompletable(
            ptzInteractor.resetPtz(cameraType?.uid),
            { timer?.cancel() },
            { ex ->
                if (ex is LockedByIsNullException) {
                    setState(PtzViewState.Error(ex))
                } else {
                    ex.message?.let { postAction(ShowSnackbarMessage(it)) }
                }
                // The timer is cancelled on both success and failure of the reset.
                timer?.cancel()
            })
    }

    private fun checkLock() {
        // Success is ignored; only a failure changes the state.
        doRequestCompletable(ptzInteractor.stopMovement(cameraType?.uid), {}, { setState(PtzViewState.Error(it)) })
    }

    // Counts down the remaining control time and unlocks when it runs out
    private fun startTimer() {
        timer?.cancel()
        // Lasts 60 s with a tick each second.
        timer = object : CountDownTimer(60000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounded rather than truncated: 59500 ms remaining posts 60 and 1400 ms posts 1.
                val seconds = (millisUntilFinished / 1000.0).roundToInt()
                postAction(UpdateTimeControl(seconds))
            }

            override fun onFinish() {
                // Releases control when time runs out; unlock cancels this already finished timer
                // again.
                unlock()
            }
        }.apply {
            start()
        }
    }

    fun onPtzValueChanged(newValue: Int, from: PtzControlPanel.PtzListener.PtzUpdown) {
        doRequestFlowable(
            ptzInteractor.moveTilt(newValue, from), { ptzControlData ->
                ptzControlData.tiltValue?.let { step ->
                    setPtzStep(step)
                }
                ptzControlData.move?.let { action ->
                    sendPtzAction(action, viewState.step)
                }
            }, { setState(PtzViewState.Error(it)) }, false)
    }

    /** The video's action tap: a shown panel closes, a hidden one opens as on resume. */
    fun togglePanel() {
        // Reopening passes play as true and deviceIsDM as false, whatever the last resume passed.
        if (viewState.showPtzPanel) onDirectionReleased() else checkPtz(live, true, false)
    }

    fun setLive(live: Boolean) {
        this.live = live
    }

    fun withState(f: (PtzViewState.() -> Unit)) {
        // Runs against the base class's currentState, which may be a Loading or Error state rather
        // than viewState.
        currentState.f()
    }

    fun setPtzStep(newValue: Int) {
        // Zero becomes 1, other values are kept; no state is pushed, and the step only affects
        // later requests.
        viewState = viewState.copy(step = if (newValue == 0) 1 else newValue)
    }

    fun openSettingsScreen() {
        cameraType?.let { camera ->
            val uid = camera.uid
            val cdnToken = camera.cdnToken
            val utoken = camera.utoken
            // All three values are required; if any is null, nothing opens and no error is shown.
            if (uid != null && cdnToken != null && utoken != null) {
                val bundle: Bundle = CameraPositionsFragmentArgs.Builder(uid, cdnToken, utoken).build().toBundle()
                openPage(
                    R.id.action_open_positions,
                    bundle
                )
            }
        }
    }

    fun onClickSaveInMenu(name: CharSequence?) {
        viewState =
            viewState.copy(ptzEnabledEditPositionName = false, invalidateOptionsMenu = true)
        setState(viewState)
        // On success only the animation flag changes and nothing is pushed, so it shows at the
        // next setState.
        doRequestCompletable(ptzInteractor.savePosition(cameraType?.uid, name),
            { viewState = viewState.copy(ptzActionUseAnimation = false) }, { setState(PtzViewState.Error(it)) })
    }

    fun flashActiveFlags() {
        viewState = viewState.copy(
            ptzEnabledEditPositionName = true,
            ptzActionUseAnimation = true,
            ptzPanelUseAnimation = false,
            invalidateOptionsMenu = true
        )
        setState(viewState)
        // Cleared after pushing so later setState calls do not invalidate the menu again;
        // flashPendingFlags does the same.
        viewState = viewState.copy(invalidateOptionsMenu = false)
    }

    fun flashPendingFlags() {
        viewState = viewState.copy(
            ptzEnabledEditPositionName = false,
            ptzActionUseAnimation = true,
            ptzPanelUseAnimation = false,
            invalidateOptionsMenu = true
        )
        setState(viewState)
        viewState = viewState.copy(invalidateOptionsMenu = false)
    }

    fun onResume(live: Boolean, play: Boolean, deviceIsDM: Boolean) {
        cameraType?.takeIf { camera ->
            camera.isPtz
        }?.let {
            // Posted only for PTZ cameras, before the live flag is stored.
            postAction(PanelVisibilityEvent(false))
        }
        this.live = live
        // A shown panel skips the check, but the live flag is still updated.
        if (viewState.showPtzPanel) {
            return
        }
        checkPtz(live, play, deviceIsDM)
    }

    fun onPause() {
        timer?.cancel()
        // Unlock runs only after playback is set to live and playing; a failure is ignored and
        // leaves the lock in place.
        cameraType?.let { camera ->
            doRequestCompletable(
                ptzInteractor.setPlaybackState(camera,
                    true,
                    true,
                    false),
                {
                    unlock()
                },
                {}
            )
        }
    }

    override fun onLoadingCountChanged(currentLoadingCount: Int) {
        // Any non-zero count shows loading; the pushed state does not replace viewState.
        setState(PtzViewState.Loading(currentLoadingCount != 0))
    }

}
