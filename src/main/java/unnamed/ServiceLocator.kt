package unnamed

import io.swagger.server.network.models.CameraType
import ru.quadenex.videocomfort.App

/**
 * The add-camera wizard's session (one per app, CoreModule): the camera it found or that already
 * exists, read back after an attach ([camera], which the result steps show), and the account's cameras
 * (the graph's [CameraCache]). The steps reach it as `WizardFragment.session`; the search and
 * result steps use it.
 */
class ServiceLocator {

    @JvmField
    var camera: CameraType? = null

    val cameras: List<CameraType>
        get() = App.inject.getEventBus().cameras
}
