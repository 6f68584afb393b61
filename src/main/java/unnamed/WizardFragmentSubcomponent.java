/*
 * Declares a fragment-scoped Dagger subcomponent that injects WizardFragment's members, created
 * through its nested Factory.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.wizard.WizardFragment;

@Subcomponent
@FragmentScope
public interface WizardFragmentSubcomponent extends AndroidInjector<WizardFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WizardFragment> {

    }
}
