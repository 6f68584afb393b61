/*
 * Dagger provider that builds a new FeedbackFormViewModel on every get call from a Gson, a
 * ResourceStrings and a FeedbackInteractor. All three are taken fresh from their injected
 * providers, so any scoping comes from those providers, not from this factory. The static create
 * and newInstance methods let generated code build either the factory or the view model without an
 * instance.
 */
package unnamed;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import ru.quadenex.videocomfort.screens.feedback.form.FeedbackFormViewModel;

@DaggerGenerated
public final class FeedbackFormViewModelFactory implements Provider<FeedbackFormViewModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ResourceStrings> repositoryProvider;

  private final Provider<FeedbackInteractor> sessionProvider;

  public FeedbackFormViewModelFactory(Provider<Gson> gsonProvider,
      Provider<ResourceStrings> repositoryProvider,
      Provider<FeedbackInteractor> sessionProvider) {
    this.gsonProvider = gsonProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public FeedbackFormViewModel get() {
    // Providers are queried in constructor-argument order each time; no view model is cached here.
    return newInstance(gsonProvider.get(), repositoryProvider.get(), sessionProvider.get());
  }

  public static FeedbackFormViewModelFactory create(Provider<Gson> gsonProvider,
      Provider<ResourceStrings> repositoryProvider,
      Provider<FeedbackInteractor> sessionProvider) {
    return new FeedbackFormViewModelFactory(gsonProvider, repositoryProvider, sessionProvider);
  }

  /**
   * The arguments go to the constructor in the same order, with ResourceStrings second and
   * FeedbackInteractor third.
   */
  public static FeedbackFormViewModel newInstance(Gson gson, ResourceStrings repository, FeedbackInteractor session) {
    return new FeedbackFormViewModel(gson, repository, session);
  }
}
