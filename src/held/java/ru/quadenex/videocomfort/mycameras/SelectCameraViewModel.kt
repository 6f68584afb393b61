/*
 * Loads the camera list into screen state and turns a picked camera into a selection event that
 * carries its uid. The list is requested once in onInit. Success sets Loaded, failure posts
 * ShowError, and loading changes reported by the base class become Loading states.
 */
package ru.quadenex.videocomfort.mycameras

import io.swagger.server.network.models.CameraType
import javax.inject.Inject
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import unnamed.CameraInteractor
import unnamed.ResourcesProvider
import unnamed.SelectCameraEvent
import unnamed.SelectCameraState

class SelectCameraViewModel @Inject constructor(
    private val cameraInteractor: CameraInteractor,
    private val resources: ResourcesProvider
) : BaseMviViewModel<SelectCameraState, SelectCameraEvent>() {

    override fun initialState() = SelectCameraState.Loading(true)

    override fun onInit() {
        cameraInteractor
            .getCameras()
            .autoSubscriptionOnReady(
                onSuccess = { cameras -> setState(SelectCameraState.Loaded(cameras)) },
                onError = { error -> postEvent(SelectCameraEvent.ShowError(error.message ?: "")) }
            )
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        setState(SelectCameraState.Loading(isLoading))
    }

    fun onCameraSelected(camera: CameraType) {
        val uid = camera.uid

        // A camera without a uid cannot be selected, so a fixed string resource is posted as an
        // error instead.
        if (uid != null) {
            postEvent(SelectCameraEvent.CameraSelected(uid))
        } else {
            postEvent(SelectCameraEvent.ShowError(resources.getString(2131886993)))
        }
    }
}
