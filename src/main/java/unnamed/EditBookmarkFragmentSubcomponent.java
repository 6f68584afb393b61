/*
 * Dagger subcomponent that injects an EditBookmarkFragment within FragmentScope, created through
 * its Builder factory.
 */
package unnamed;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quadenex.videocomfort.di.scope.FragmentScope;
import ru.quadenex.videocomfort.screens.bookmarks.EditBookmarkFragment;

@Subcomponent
@FragmentScope
public interface EditBookmarkFragmentSubcomponent extends AndroidInjector<EditBookmarkFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<EditBookmarkFragment> {
    }
}
