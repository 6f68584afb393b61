package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion.FingerprintSuggestionFragment;

/** Subcomponents. Used to create corresponding Subcomponent */
@FragmentScope
@Subcomponent
public interface FingerprintSuggestionSubcomponent
  extends AndroidInjector<FingerprintSuggestionFragment> {

    /**
     * Subcomponent Factory.
     */
    @Subcomponent.Factory
    interface FingerprintSuggestionSubcomponentFactory
            extends AndroidInjector.Factory<FingerprintSuggestionFragment> {
    }
}
