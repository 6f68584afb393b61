/*
 * Dagger factory for RatingMainViewModel. Each get takes a VersionedStore and a FeedbackInteractor
 * from their providers and builds a new view model.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import ru.quadenex.videocomfort.screens.rating.main.RatingMainViewModel;

@DaggerGenerated
public final class RatingMainViewModelFactory implements Provider {
  private final Provider<VersionedStore> dcProvider;

  private final Provider<FeedbackInteractor> sessionProvider;

  public RatingMainViewModelFactory(Provider<VersionedStore> dcProvider,
      Provider<FeedbackInteractor> sessionProvider) {
    this.dcProvider = dcProvider;
    this.sessionProvider = sessionProvider;
  }

  public static RatingMainViewModelFactory create(Provider<VersionedStore> dcProvider,
      Provider<FeedbackInteractor> sessionProvider) {
    return new RatingMainViewModelFactory(dcProvider, sessionProvider);
  }

  public static RatingMainViewModel newInstance(VersionedStore dc, FeedbackInteractor session) {
    return new RatingMainViewModel(dc, session);
  }

  @Override
  public RatingMainViewModel get() {
    // Both providers are queried on every call, so no instance is reused by this factory.
    return newInstance(dcProvider.get(), sessionProvider.get());
  }
}
