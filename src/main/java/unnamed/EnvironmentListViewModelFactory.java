/*
 * Dagger factory that creates a fresh EnvironmentListViewModel for each get, passing it an
 * EnvironmentRepository fetched from the injected provider at that moment.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import ru.quadenex.videocomfort.screens.environment.EnvironmentListViewModel;

@DaggerGenerated
public final class EnvironmentListViewModelFactory implements Provider {
    private final Provider<EnvironmentRepository> environmentRepositoryProvider;

    public EnvironmentListViewModelFactory(Provider<EnvironmentRepository> environmentRepositoryProvider) {
        this.environmentRepositoryProvider = environmentRepositoryProvider;
    }

    /**
     * Static creator used to wire this factory from a provider; it stores the provider without
     * calling it.
     */
    public static EnvironmentListViewModelFactory create(Provider<EnvironmentRepository> environmentRepositoryProvider) {
        return new EnvironmentListViewModelFactory(environmentRepositoryProvider);
    }

    /**
     * Builds the view model directly from a repository already at hand.
     */
    public static EnvironmentListViewModel newInstance(EnvironmentRepository environmentRepository) {
        return new EnvironmentListViewModel(environmentRepository);
    }

    @Override
    public EnvironmentListViewModel get() {
        return newInstance(environmentRepositoryProvider.get());
    }
}
