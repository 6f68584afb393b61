/*
 * Loads a camera's saved PTZ presets into screen state, moves the camera to a chosen preset and
 * deletes presets. setCamera stores the camera id and token that every later request reads, then
 * does the first load. Requests run through the base class helpers, whose in-flight count drives
 * the loading flag. One-off UI reactions go out as Effect actions.
 */
package ru.quadenex.videocomfort.screens.camera.positions

import io.swagger.server.network.models.UserCamerasPtzPositions
import javax.inject.Inject
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import unnamed.CameraPositionState
import unnamed.CameraPtzApi
import unnamed.PtzPresetItem
import unnamed.ResourceProvider2
import unnamed.mapToPreset

class CameraPositionViewModel @Inject constructor(
        private val ptzInteractor: CameraPtzApi,
        private val resourceProvider: ResourceProvider2
) : BaseMviViewModel<CameraPositionState, CameraPositionViewModel.Effect>() {

    sealed class Effect {
        /**Показывает текст на экране*/
        class ShowMessage(val text: String) : Effect()

        /**Закрывает текущий экран*/
        object CloseScreen : Effect()
    }

    /**
     * Both are set only in setCamera, so selectPosition, reload and removeItem must not run before
     * it.
     */
    private lateinit var cameraUid: String
    private lateinit var cdnToken: String

    override fun createInitialState() = CameraPositionState()

    override fun onLoadingCountChanged(currentLoadingCount: Int) {
        // Loading stays on while any request is in flight: a count of 2 or 1 gives true, and only
        // 0 gives false.
        setState(currentState.withLoading(currentLoadingCount > 0))
    }

    fun setCamera(cameraUid: String, cdnToken: String) {
        this.cameraUid = cameraUid
        this.cdnToken = cdnToken
        loadCamerasPosition(cameraUid, cdnToken)
    }

    fun selectPosition(id: Int) {
        // Checks PTZ availability first, then sends the camera to the preset. Success closes the
        // screen, and any error in either step shows the not-available message.
        doRequestCompletable(ptzInteractor.checkPtzAvailable(cameraUid)
                .flatMapCompletable { moveToPosition(id, it) }, { postAction(Effect.CloseScreen) },
                {
                    postAction(Effect.ShowMessage(getString(R.string.msg_camera_position_not_available)))
                    it.printStackTrace()
                })
    }

    private fun moveToPosition(id: Int, it: Boolean) = ptzInteractor.goToPosition(cameraUid, id)

    fun reload() {
        loadCamerasPosition(cameraUid, cdnToken)
    }

    fun removeItem(adapterPosition: Int) {
        val presets = currentState.presets
        // A stale or out-of-range adapter position returns here without changing state or sending
        // a request.
        val id = presets.getOrNull(adapterPosition)?.id ?: return

        // The list is updated before the server delete. Filtering by id drops every entry sharing
        // that id, and an emptied list sets the empty flag.
        val updatedPresets = presets.filterNot { it.id == id }
        setState(currentState.withPresets(updatedPresets).withEmpty(updatedPresets.isEmpty()))

        doRequest(ptzInteractor.userCamerasPtzPositionsDelete(cameraUid, id).toObservable<Void>(),
                {},
                {
                    postAction(Effect.ShowMessage(getString(R.string.msg_camera_delete_function)))
                    it.printStackTrace()
                })
    }


    private fun loadCamerasPosition(cameraUid: String, cdnToken: String) {
        // Each server position is mapped with the stored token. A failed load is only printed and
        // leaves the current state unchanged.
        doRequest(ptzInteractor.userCamerasPtzPositionsIndex(cameraUid)
                .map { mapPositions(cdnToken, it) },
                { list -> setState(currentState.withPresets(list).withEmpty(list.isEmpty())) },
                { it.printStackTrace() })
    }

    private fun mapPositions(cdnToken: String, positions: UserCamerasPtzPositions)
            : List<PtzPresetItem> = positions.ptzPositions.map { it.mapToPreset(cdnToken) }

    //region Utils
    private fun getString(resId: Int): String {
        return resourceProvider.getString(resId)
    }
    //endregion
}
