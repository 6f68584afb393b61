package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.profile.RestrictingAccessFragment;

/** Subcomponents. Used to create corresponding Subcomponent */
@FragmentScope
@Subcomponent
public interface RestrictingAccessSubcomponent
  extends AndroidInjector<RestrictingAccessFragment> {

    /**
     * Subcomponent Factory.
     */
    @Subcomponent.Factory
    interface RestrictingAccessSubcomponentFactory
            extends AndroidInjector.Factory<RestrictingAccessFragment> {
    }
}
