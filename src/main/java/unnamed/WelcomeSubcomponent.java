package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.welcome.WelcomeFragment;

/** Subcomponents. Used to create corresponding Subcomponent */
@FragmentScope
@Subcomponent
public interface WelcomeSubcomponent
  extends AndroidInjector<WelcomeFragment> {

    /**
     * Subcomponent Factory.
     */
    @Subcomponent.Factory
    interface WelcomeSubcomponentFactory
            extends AndroidInjector.Factory<WelcomeFragment> {
    }
}
