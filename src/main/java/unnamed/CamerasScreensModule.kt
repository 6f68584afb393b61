/*
 * Registers the camera list, group and archive screens with dagger.android, puts their view models
 * in the ViewModel map, and binds two repository interfaces.
 */
package unnamed

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import ru.quadenex.core.di.scope.ApplicationScope
import ru.quadenex.videocomfort.camerasettings.ManageArchiveActivity
import ru.quadenex.videocomfort.camerasettings.ManageArchiveFragment
import ru.quadenex.videocomfort.data.repository.CameraRepositoryImpl
import ru.quadenex.videocomfort.di.ViewModelKey
import ru.quadenex.videocomfort.di.scope.FragmentScope
import ru.quadenex.videocomfort.mycameras.CamerasGroupFragment
import ru.quadenex.videocomfort.mycameras.CamerasGroupViewModel
import ru.quadenex.videocomfort.mycameras.MyCamerasFragment
import ru.quadenex.videocomfort.mycameras.MyCamerasViewModel

/**
 * The Cameras tab's and camera settings' screens, their view models, and the camera repository
 * under the camera interactor (CameraRepositoryImpl, one per app: it shares the pending camera
 * list requests).
 */
@Module
abstract class CamerasScreensModule {

    @Binds
    @ApplicationScope
    abstract fun cameraRepository3(impl: CameraRepositoryImpl): CameraRepository3

    @Binds
    abstract fun cdnToken(impl: CdnTokenProvider): CameraCdnTokenApi

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun myCamerasFragment(): MyCamerasFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun camerasGroupFragment(): CamerasGroupFragment

    /**
     * The activity and the fragments each get their own generated subcomponent. All of them are
     * children of the component that installs this module, not of each other.
     */
    @ContributesAndroidInjector
    abstract fun manageArchiveActivity(): ManageArchiveActivity

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun manageArchiveFragment(): ManageArchiveFragment

    @Binds
    @IntoMap
    @ViewModelKey(MyCamerasViewModel::class)
    abstract fun myCamerasViewModel(vm: MyCamerasViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CamerasGroupViewModel::class)
    abstract fun camerasGroupViewModel(vm: CamerasGroupViewModel): ViewModel
}
