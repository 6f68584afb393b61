/*
 * Dagger provider that builds RtspInteractorImpl from an RtspRepository: get() takes a repository
 * from its provider on each call and passes it to newInstance, which only calls the constructor
 * and can be used without the factory.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import ru.quadenex.videocomfort.domain.interactor.rtsp.RtspInteractorImpl;

@DaggerGenerated
public final class RtspInteractorImplFactory implements Provider<RtspInteractorImpl> {
  private final Provider<RtspRepository> repositoryProvider;

  public RtspInteractorImplFactory(Provider<RtspRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RtspInteractorImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static RtspInteractorImplFactory create(Provider<RtspRepository> repositoryProvider) {
    return new RtspInteractorImplFactory(repositoryProvider);
  }

  public static RtspInteractorImpl newInstance(RtspRepository repository) {
    return new RtspInteractorImpl(repository);
  }
}
