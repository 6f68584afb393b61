/*
 * Dagger factory that builds a new BookmarkRenameViewModel on each get from a BookmarkUpdater
 * drawn from the injected provider.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class PresenterFactory implements Provider {
    private final Provider<BookmarkUpdater> apiProvider;

    public PresenterFactory(Provider<BookmarkUpdater> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static PresenterFactory create(Provider<BookmarkUpdater> apiProvider) {
        return new PresenterFactory(apiProvider);
    }

    /**
     * Direct construction path for callers that already hold a BookmarkUpdater.
     */
    public static BookmarkRenameViewModel newInstance(BookmarkUpdater api) {
        return new BookmarkRenameViewModel(api);
    }

    @Override
    public BookmarkRenameViewModel get() {
        return newInstance(apiProvider.get());
    }
}
