/*
 * Dagger Android subcomponent whose factory builds the injector for EnterIpDialog, with bindings
 * under FragmentScope.
 */
package unnamed;

import dagger.Subcomponent;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.profile.EnterIpDialog;

@Subcomponent
@FragmentScope
public interface EnterIpDialogSubcomponent extends dagger.android.AndroidInjector<EnterIpDialog> {

    @Subcomponent.Factory
    interface Factory extends dagger.android.AndroidInjector.Factory<EnterIpDialog> { }

}
