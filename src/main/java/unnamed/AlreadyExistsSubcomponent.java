package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.wizard.AlreadyExistsFragment;

/** Subcomponents. Used to create corresponding Subcomponent */
@FragmentScope
@Subcomponent
public interface AlreadyExistsSubcomponent
  extends AndroidInjector<AlreadyExistsFragment> {

    /**
     * Subcomponent Factory.
     */
    @Subcomponent.Factory
    interface AlreadyExistsSubcomponentFactory
            extends AndroidInjector.Factory<AlreadyExistsFragment> {
    }
}
