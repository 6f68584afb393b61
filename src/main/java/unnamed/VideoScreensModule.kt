/*
 * Registers the video and clips screens with dagger-android. Some fragments get injectors
 * generated by @ContributesAndroidInjector. SelectCameraFragment and NoLiveFragment are bound by
 * class key to the factories of the two subcomponents listed in @Module. The screens' interfaces
 * are bound to their implementations, and the view models go into a map keyed by their class.
 * PtzModule's bindings join the same graph through includes.
 */
package unnamed

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import ru.quadenex.videocomfort.di.ViewModelKey
import ru.quadenex.videocomfort.di.scope.FragmentScope
import ru.quadenex.videocomfort.mycameras.ClipsFragment
import ru.quadenex.videocomfort.mycameras.ClipsSharedViewModel
import ru.quadenex.videocomfort.mycameras.ClipsViewModel
import ru.quadenex.videocomfort.mycameras.CreateClipFragment
import ru.quadenex.videocomfort.mycameras.CreateClipViewModel
import ru.quadenex.videocomfort.mycameras.SelectCameraFragment
import ru.quadenex.videocomfort.data.repository.FragmentsRepositoryImpl
import ru.quadenex.videocomfort.screens.camera.positions.CameraPositionViewModel
import ru.quadenex.videocomfort.screens.camera.positions.CameraPositionsFragment
import ru.quadenex.videocomfort.screens.video.NoLiveFragment
import ru.quadenex.videocomfort.screens.video.PortraitCalendarDialog
import ru.quadenex.videocomfort.screens.video.VideoFragment
import ru.quadenex.videocomfort.screens.video.main.VideoViewModel
import ru.quadenex.videocomfort.screens.video.ptz.PtzViewModel
import ru.quadenex.videocomfort.widget.calendar.CalendarDialog

/**
 * The video, events, bookmarks and clips screens: their injectors and view models.
 */
@Module(subcomponents = [SelectCameraFragmentSubcomponent::class, NoLiveSubcomponent::class], includes = [PtzModule::class])
abstract class VideoScreensModule {

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun clipsFragment(): ClipsFragment

    @Binds
    @IntoMap
    @ClassKey(SelectCameraFragment::class)
    abstract fun selectCameraInjector(factory: SelectCameraFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun createClipFragment(): CreateClipFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun cameraPositionsFragment(): CameraPositionsFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun calendarDialog(): CalendarDialog

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun portraitCalendarDialog(): PortraitCalendarDialog

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun videoFragment(): VideoFragment

    /**
     * The ClassKey must be the exact fragment class, because dagger-android looks up the injector
     * by the runtime class of the fragment being injected.
     */
    @Binds
    @IntoMap
    @ClassKey(NoLiveFragment::class)
    abstract fun noLiveInjector(factory: NoLiveSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    abstract fun cameraTypes(impl: CameraStreamRepositoryImpl): CameraTypeRepository

    @Binds
    abstract fun pttController(impl: PttControllerImpl): PttController

    @Binds
    abstract fun pushToTalkApi(impl: PushToTalkApiImpl): PushToTalkApi

    /**
     * Whoever asks for MediaPlayerControl is given the microphone sender.
     */
    @Binds
    abstract fun pttSender(impl: MicrophoneSender): MediaPlayerControl

    @Binds
    abstract fun playerSound(impl: PlayerSoundInteractor): AudioInteractor

    @Binds
    abstract fun streamerTokens(impl: StreamerTokenRepository): CameraStreamerTokenApi

    /**
     * Adds an entry to the map of ViewModel providers keyed by class; a second binding with the
     * same key fails the build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(VideoViewModel::class)
    abstract fun videoViewModel(viewModel: VideoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PtzViewModel::class)
    abstract fun ptzViewModel(viewModel: PtzViewModel): ViewModel

    @Binds
    abstract fun fragmentsSource(impl: FragmentsRepositoryImpl): CameraFragmentsSource

    @Binds
    abstract fun fragmentsInteractor(impl: FragmentsServiceImpl): FragmentsInteractor

    @Binds
    @IntoMap
    @ViewModelKey(CreateClipViewModel::class)
    abstract fun createClipViewModel(viewModel: CreateClipViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ClipsViewModel::class)
    abstract fun clipsViewModel(viewModel: ClipsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ClipsSharedViewModel::class)
    abstract fun clipsSharedViewModel(viewModel: ClipsSharedViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CameraPositionViewModel::class)
    abstract fun cameraPositionViewModel(viewModel: CameraPositionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CalendarViewModel::class)
    abstract fun calendarViewModel(viewModel: CalendarViewModel): ViewModel
}
