/*
 * Dagger provider that builds a new ServiceImpl on each get, taking a PreferencesStorage from the
 * injected provider every time; newInstance builds one from a storage passed in directly.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ServiceFactory implements Provider<ServiceImpl> {
    private final Provider<PreferencesStorage> provider;

    public ServiceFactory(Provider<PreferencesStorage> provider) {
        this.provider = provider;
    }

    public static ServiceFactory create(Provider<PreferencesStorage> provider) {
        return new ServiceFactory(provider);
    }

    public static ServiceImpl newInstance(PreferencesStorage preferencesStorage) {
        return new ServiceImpl(preferencesStorage);
    }

    @Override
    public ServiceImpl get() {
        return newInstance(this.provider.get());
    }
}
