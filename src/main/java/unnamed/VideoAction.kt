/*
 * The actions the video screen handles. Objects stand for commands with no data, and data classes
 * carry a camera, times, tokens or results.
 */
package unnamed

import io.swagger.server.network.models.CameraFragmentType
import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.EstoreEventType

import org.joda.time.DateTime

import ru.quadenex.videocomfort.screens.video.PlayerInput
import ru.quadenex.videocomfort.screens.video.TimeLinePreferences

/**
 * Because the class is sealed, a when over it can be exhaustive with no else branch.
 */
sealed class VideoAction {

    data class SetupCamera(
        val cameraType: CameraType
    ): VideoAction()

    data class UpdateCameraMode(val camera: CameraType) : VideoAction()
    /**
     * The data-free actions are singletons, so each is equal only to itself and can be matched by
     * identity.
     */
    object Pause : VideoAction()
    object Play : VideoAction()
    object Back : VideoAction()

    object Close : VideoAction()

    object Retry : VideoAction()

    object Reload : VideoAction()

    /**
     * Only positionDateTime is required. The preferences and the start time may both be null.
     */
    data class StartCamera(
        val timeLinePreferences: TimeLinePreferences?,
        val startDateTime: DateTime?,
        val positionDateTime: DateTime
    ) : VideoAction()

    data class ErrorMessage(val errorMessage: String) : VideoAction()

    object Reset : VideoAction()

    data class OpenManageArchive(
        val cameraUid: String
    ) : VideoAction()

    data class HandleBookmarkCreated(
        val bookmark: EstoreEventType
    ) : VideoAction()

    data class ShowCalendarDialog(
        val cameraUid: String,
        val playerInput: PlayerInput
    ) : VideoAction()

    /**
     * The list is nullable and the success flag is a separate field, so a handler cannot infer
     * success from the list being present.
     */
    data class HandleFragmentRequest(
        val cameraFragmentList: List<CameraFragmentType>?,
        val isSuccess: Boolean
    ) : VideoAction()

    /**
     * Either token may be null, independently of the other.
     */
    data class SetScreamerToken(
        val streamerToken: String?,
        val uToken: String?
    ) : VideoAction()


    /**
     * Use @VideoViewState.Dialog instead!
     */
    @Deprecated("Use VideoViewState.Dialog instead!", level = DeprecationLevel.WARNING)
    data class ShowErrorMessage(val errorMessage: String, val isDialog: Boolean) : VideoAction()
    object Stop : VideoAction()

    /**
     * Carries a full camera, like SetupCamera and UpdateCameraMode.
     */
    data class RefreshState(val camera: CameraType) : VideoAction()

    object Dismiss: VideoAction()

    /** The shutter flash of a kept frame (VideoFragment's BlinkView). */
    object Blink : VideoAction()


}
