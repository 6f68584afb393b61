package unnamed

import dagger.Binds
import dagger.Module
import ru.quadenex.videocomfort.domain.interactor.camera.CameraInteractorImpl

/**
 * The Cameras tab's implementations: the camera interactor the screens know as CameraRepository
 * (over CameraRepository3, which CameraRepositoryImpl implements), camera groups, and screenshot
 * requests.
 */
@Module
abstract class CamerasModule {

    @Binds
    abstract fun bindCameraRepository(impl: CameraInteractorImpl): CameraRepository

    @Binds
    abstract fun bindCameraGroupRepository(impl: CameraGroupsManager): CameraGroupRepository

    @Binds
    abstract fun bindCameraImageRequestFactory(impl: CameraScreenshotProvider): CameraImageRequestFactory
}
