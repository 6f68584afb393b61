/*
 * Wires these screens into Dagger in three ways. @ContributesAndroidInjector generates a
 * subcomponent for each fragment. About and RatingPositive instead use the subcomponents declared
 * in @Module, whose factories go into the injector map by class key. View models enter the
 * ViewModelKey map, and the plain @Binds lines map interfaces to their implementations.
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
import ru.quadenex.videocomfort.screens.about.AboutFragment
import ru.quadenex.videocomfort.screens.about.AboutViewModel
import ru.quadenex.videocomfort.screens.feedback.form.FeedbackFormFragment
import ru.quadenex.videocomfort.screens.feedback.form.FeedbackFormViewModel
import ru.quadenex.videocomfort.screens.feedback.topic.FeedbackTopicFragment
import ru.quadenex.videocomfort.screens.feedback.topic.FeedbackTopicViewModel
import ru.quadenex.videocomfort.screens.rating.finish.RatingFinishFragment
import ru.quadenex.videocomfort.screens.rating.main.RatingMainFragment
import ru.quadenex.videocomfort.screens.rating.main.RatingMainViewModel
import ru.quadenex.videocomfort.screens.rating.negative.RatingNegativeFragment
import ru.quadenex.videocomfort.screens.rating.negative.RatingNegativeViewModel
import ru.quadenex.videocomfort.screens.rating.positive.RatingPositiveFragment
import ru.quadenex.videocomfort.screens.update.UpdateFragment
import ru.quadenex.videocomfort.screens.web.WebFragment

/**
 * Feedback, rating, about, the update prompt and web pages: their screens' injectors and
 * view models, the app update source (RepositoryDelegate over AppUpdateManager,
 * `v1/vc/control_system_versions/android.json`), the app information and the feedback sender.
 */
@Module(subcomponents = [AboutFragmentSubcomponent::class, RatingPositiveFragmentSubcomponent::class])
abstract class InfoScreensModule {
    /**
     * Anything asking for ResultSource, such as InitialDataInteractor's appUpdates, gets
     * RepositoryDelegate.
     */
    @Binds
    abstract fun appUpdates(delegate: RepositoryDelegate): ResultSource

    /**
     * ValueSource2<AppUpdate> is served by AppUpdateManager. Dagger matches the generic argument
     * exactly, so a request for another ValueSource2 type is not served by this binding.
     */
    @Binds
    abstract fun appUpdateSource(manager: AppUpdateManager): ValueSource2<AppUpdate>

    /**
     * Each generated subcomponent carries FragmentScope, so a scoped binding lives as long as that
     * one fragment's injector.
     */
    @FragmentScope @ContributesAndroidInjector abstract fun web(): WebFragment
    @FragmentScope @ContributesAndroidInjector abstract fun update(): UpdateFragment

    /**
     * Puts AppUpdateViewModel into the ViewModel map under its own class. Without the entry it
     * cannot be obtained through that map.
     */
    @Binds @IntoMap @ViewModelKey(AppUpdateViewModel::class)
    abstract fun appUpdateViewModel(viewModel: AppUpdateViewModel): ViewModel

    @Binds @IntoMap @ClassKey(AboutFragment::class)
    abstract fun about(f: AboutFragmentSubcomponent.AboutFragmentSubcomponentFactory): AndroidInjector.Factory<*>

    @Binds @IntoMap @ViewModelKey(AboutViewModel::class)
    abstract fun aboutViewModel(viewModel: AboutViewModel): ViewModel

    /**
     * Requests for AppInfoProvider are served by AppInfoRepository.
     */
    @Binds
    abstract fun appInfo(repository: AppInfoRepository): AppInfoProvider

    @FragmentScope @ContributesAndroidInjector abstract fun feedbackTopic(): FeedbackTopicFragment
    @FragmentScope @ContributesAndroidInjector abstract fun feedbackForm(): FeedbackFormFragment

    @Binds @IntoMap @ViewModelKey(FeedbackTopicViewModel::class)
    abstract fun feedbackTopicViewModel(viewModel: FeedbackTopicViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(FeedbackFormViewModel::class)
    abstract fun feedbackFormViewModel(viewModel: FeedbackFormViewModel): ViewModel

    /**
     * In the feedback chain, FeedbackInteractor resolves to FeedbackSender and FeedbackApi
     * resolves to FeedbackApiImpl.
     */
    @Binds
    abstract fun feedbackInteractor(sender: FeedbackSender): FeedbackInteractor

    @Binds
    abstract fun feedbackApi(api: FeedbackApiImpl): FeedbackApi

    @FragmentScope @ContributesAndroidInjector abstract fun ratingMain(): RatingMainFragment
    @FragmentScope @ContributesAndroidInjector abstract fun ratingNegative(): RatingNegativeFragment
    @FragmentScope @ContributesAndroidInjector abstract fun ratingFinish(): RatingFinishFragment

    /**
     * Like About, RatingPositiveFragment is injected through its declared subcomponent, whose
     * factory is keyed by the fragment class.
     */
    @Binds @IntoMap @ClassKey(RatingPositiveFragment::class)
    abstract fun ratingPositive(f: RatingPositiveFragmentSubcomponent.RatingPositiveFragmentSubcomponentFactory): AndroidInjector.Factory<*>

    @Binds @IntoMap @ViewModelKey(RatingMainViewModel::class)
    abstract fun ratingMainViewModel(viewModel: RatingMainViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(RatingNegativeViewModel::class)
    abstract fun ratingNegativeViewModel(viewModel: RatingNegativeViewModel): ViewModel

    /**
     * Map keys must be unique across every module that feeds the ViewModel map, because a second
     * binding for the same view model class fails the Dagger build.
     */
    @Binds @IntoMap @ViewModelKey(AppStoreViewModel::class)
    abstract fun appStoreViewModel(viewModel: AppStoreViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(RatingFinishViewModel::class)
    abstract fun ratingFinishViewModel(viewModel: RatingFinishViewModel): ViewModel
}
