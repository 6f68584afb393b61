/*
 * Dagger subcomponent that injects a QRCodeFragment within FragmentScope, created through its
 * Builder factory.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.wizard.QRCodeFragment;

@Subcomponent
@FragmentScope
public interface QRCodeFragmentSubcomponent extends AndroidInjector<QRCodeFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<QRCodeFragment> {
    }
}
