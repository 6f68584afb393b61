package unnamed

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import ru.quadenex.videocomfort.di.ViewModelKey
import ru.quadenex.videocomfort.di.scope.FragmentScope
import ru.quadenex.videocomfort.events.EventsFilterFragment
import ru.quadenex.videocomfort.events.EventsFragment
import ru.quadenex.videocomfort.screens.bookmarks.EditBookmarkFragment

/**
 * The events feed, its filter and the bookmark editor: their injectors and view models.
 * SelectionViewModel is the activity-wide selection the events feed, the bookmark editor and the
 * video screen share.
 */
@Module
abstract class EventsScreensModule {

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun eventsFragment(): EventsFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun editBookmarkFragment(): EditBookmarkFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun eventsFilterFragment(): EventsFilterFragment

    @Binds
    @IntoMap
    @ViewModelKey(BookmarkRenameViewModel::class)
    abstract fun bookmarkRenameViewModel(viewModel: BookmarkRenameViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SelectionViewModel::class)
    abstract fun selectionViewModel(viewModel: SelectionViewModel): ViewModel
}
