/*
 * Activity-scoped Dagger subcomponent that injects MainActivity. The parent graph builds it
 * through the nested Factory, one instance per activity.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.activity.main.MainActivity;
import ru.quadenex.videocomfort.di.scope.ActivityScope;

@Subcomponent
@ActivityScope
public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {
    }
}
