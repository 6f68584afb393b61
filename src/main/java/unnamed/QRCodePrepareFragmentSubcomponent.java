/*
 * Dagger Android subcomponent whose factory builds the injector for QRCodePrepareFragment, with
 * bindings under FragmentScope.
 */
package unnamed;

import dagger.Subcomponent;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.wizard.QRCodePrepareFragment;

@Subcomponent @FragmentScope
public interface QRCodePrepareFragmentSubcomponent extends dagger.android.AndroidInjector<QRCodePrepareFragment> {

    @Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<QRCodePrepareFragment> {

    }

}
