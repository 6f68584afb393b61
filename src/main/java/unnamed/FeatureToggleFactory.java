/*
 * Dagger factory that builds a FeatureToggleViewModel from three providers. get() asks each
 * provider again on every call and passes the results by position to the constructor. create()
 * only stores the providers, and newInstance() builds the view model from ready instances.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import ru.quadenex.videocomfort.featureToggle.FeatureToggleRepository;

@DaggerGenerated
public final class FeatureToggleFactory implements Provider<FeatureToggleViewModel> {
    private final Provider<FeatureToggleRepository> repositoryProvider;

    /**
     * The names of helperProvider and settingsProvider do not match their types, StatusColors and
     * FeatureToggleMapper. Only their position ties them to the constructor parameters.
     */
    private final Provider<StatusColors> helperProvider;

    private final Provider<FeatureToggleMapper> settingsProvider;

    public FeatureToggleFactory(Provider<FeatureToggleRepository> repositoryProvider,
        Provider<StatusColors> helperProvider, Provider<FeatureToggleMapper> settingsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.helperProvider = helperProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public FeatureToggleViewModel get() {
        // Arguments go in the order repository, StatusColors, FeatureToggleMapper, matching
        // newInstance. Swapping them would break compilation only if the types differ at that
        // position.
        return newInstance(repositoryProvider.get(), helperProvider.get(), settingsProvider.get());
    }

    public static FeatureToggleFactory create(Provider<FeatureToggleRepository> repositoryProvider,
        Provider<StatusColors> helperProvider, Provider<FeatureToggleMapper> settingsProvider) {
        return new FeatureToggleFactory(repositoryProvider, helperProvider, settingsProvider);
    }

    public static FeatureToggleViewModel newInstance(FeatureToggleRepository repository,
        StatusColors helper, FeatureToggleMapper settings) {
        return new FeatureToggleViewModel(repository, helper, settings);
    }
}
