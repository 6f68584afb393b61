/*
 * Wires the camera settings screens into dagger.android and into the view model map. A fragment
 * gets its injector in one of two ways. It may have a hand-written subcomponent, listed in
 * @Module(subcomponents), whose factory is bound into the injector map under the fragment's class.
 * Otherwise @ContributesAndroidInjector generates one, and both kinds end up as entries of the
 * same map. View models enter a ViewModel map under @ViewModelKey, and the remaining @Binds lines
 * point the interfaces the screens ask for at their implementations.
 */
package unnamed

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import ru.quadenex.videocomfort.camerasettings.AboutCameraFragment
import ru.quadenex.videocomfort.camerasettings.AccessByEmailFragment
import ru.quadenex.videocomfort.camerasettings.CameraNotificationsSettingsFragment
import ru.quadenex.videocomfort.camerasettings.CameraSuccessfullyDeletedFragment
import ru.quadenex.videocomfort.camerasettings.ChangeWiFiFragment
import ru.quadenex.videocomfort.camerasettings.InGroupFragment
import ru.quadenex.videocomfort.camerasettings.MemoryCardFragment
import ru.quadenex.videocomfort.camerasettings.SettingsBaseFragment
import ru.quadenex.videocomfort.di.ViewModelKey
import ru.quadenex.videocomfort.model.AccessControlListWrapper
import ru.quadenex.videocomfort.screens.camera.settings.CameraSettingsViewModel
import ru.quadenex.videocomfort.screens.settings.line.crossing.LineCrossingFragment
import ru.quadenex.videocomfort.screens.settings.line.crossing.LineCrossingViewModel
import ru.quadenex.videocomfort.screens.settings.motion.detection.MotionDetectionFragment
import ru.quadenex.videocomfort.screens.settings.motion.detection.MotionDetectionViewModel
import ru.quadenex.videocomfort.screens.settings.sensor.SensorSettingsViewModel
import ru.quadenex.videocomfort.screens.settings.sensor.SensorsSettingsFragment
import dagger.android.ContributesAndroidInjector

/**
 * The camera settings hub (SettingsBaseFragment, through its subcomponent) and its view
 * model, with the settings interactor (CameraSettingsImpl), the settings API (CameraApi2) and the
 * profile's permissions the settings loader checks (CachedAccessControlList).
 */
@Module(subcomponents = [SettingsBaseSubcomponent::class, CameraNotificationsSettingsSubcomponent::class, LineCrossingFragmentSubcomponent::class, MemoryCardFragmentSubcomponent::class, InGroupSubcomponent::class, AccessByEmailSubcomponent::class, ChangeWiFiFragmentSubcomponent::class])
abstract class CameraSettingsScreensModule {

    /**
     * dagger.android finds a fragment's injector by the fragment's class in this map, and a
     * fragment class with no entry cannot be injected. This factory type can be bound only because
     * its subcomponent is listed in the module's subcomponents.
     */
    @Binds
    @IntoMap
    @ClassKey(SettingsBaseFragment::class)
    abstract fun settingsBaseInjector(factory: SettingsBaseSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(CameraNotificationsSettingsFragment::class)
    abstract fun notificationsInjector(factory: CameraNotificationsSettingsSubcomponent.CameraNotificationsSettingsSubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    abstract fun cameraSettings(impl: CameraSettingsImpl): CameraRepository2

    @Binds
    abstract fun cameraSettingsApi(impl: CameraSettingsRepository): CameraApi2

    @Binds
    abstract fun accessControlList(impl: CachedAccessControlList): AccessControlListWrapper

    /**
     * Two bindings with the same ViewModelKey in one graph fail the Dagger build, so each view
     * model class can be bound only once.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CameraSettingsViewModel::class)
    abstract fun cameraSettingsViewModel(vm: CameraSettingsViewModel): ViewModel

    /**
     * Generates the fragment's subcomponent and its injector map entry, with no scope set on it.
     */
    @ContributesAndroidInjector
    abstract fun sensorsSettingsFragment(): SensorsSettingsFragment

    @Binds
    abstract fun sensorSettings(impl: CameraSensorSettingsRepository): SensorSettingsInteractor

    @Binds
    @IntoMap
    @ViewModelKey(SensorSettingsViewModel::class)
    abstract fun sensorSettingsViewModel(vm: SensorSettingsViewModel): ViewModel

    @ContributesAndroidInjector
    abstract fun motionDetectionFragment(): MotionDetectionFragment

    @Binds
    @IntoMap
    @ViewModelKey(MotionDetectionViewModel::class)
    abstract fun motionDetectionViewModel(vm: MotionDetectionViewModel): ViewModel

    /**
     * Line crossing uses a hand-written subcomponent, yet its view model is still bound in the map
     * below, like the screens with generated injectors.
     */
    @Binds
    @IntoMap
    @ClassKey(LineCrossingFragment::class)
    abstract fun lineCrossingInjector(factory: LineCrossingFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ViewModelKey(LineCrossingViewModel::class)
    abstract fun lineCrossingViewModel(vm: LineCrossingViewModel): ViewModel

    @ContributesAndroidInjector
    abstract fun aboutCameraFragment(): AboutCameraFragment

    @ContributesAndroidInjector
    abstract fun cameraSuccessfullyDeletedFragment(): CameraSuccessfullyDeletedFragment

    /**
     * The remaining hand-written subcomponents follow the same pattern: each factory listed in the
     * module's subcomponents gets one map entry keyed by its fragment class.
     */
    @Binds
    @IntoMap
    @ClassKey(ChangeWiFiFragment::class)
    abstract fun changeWiFiInjector(factory: ChangeWiFiFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(MemoryCardFragment::class)
    abstract fun memoryCardInjector(factory: MemoryCardFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

    /**
     * This factory and the notifications one keep the nested names their subcomponents declare;
     * the map only needs each one to be an AndroidInjector.Factory.
     */
    @Binds
    @IntoMap
    @ClassKey(InGroupFragment::class)
    abstract fun inGroupInjector(factory: InGroupSubcomponent.InGroupSubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(AccessByEmailFragment::class)
    abstract fun accessByEmailInjector(factory: AccessByEmailSubcomponent.Factory): AndroidInjector.Factory<*>
}
