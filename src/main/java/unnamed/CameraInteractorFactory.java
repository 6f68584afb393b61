/*
 * Dagger factory that builds a CameraInteractorImpl from a CameraRepository3 provider and a
 * GeofenceHelper provider.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import ru.quadenex.videocomfort.domain.interactor.camera.CameraInteractorImpl;

@DaggerGenerated
public final class CameraInteractorFactory implements Provider<CameraInteractorImpl> {
    private final Provider<CameraRepository3> sessionProvider;

    private final Provider<GeofenceHelper> storeProvider;

    public CameraInteractorFactory(Provider<CameraRepository3> sessionProvider,
        Provider<GeofenceHelper> storeProvider) {
        this.sessionProvider = sessionProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public CameraInteractorImpl get() {
        // Both providers are queried on every call, in the order the CameraInteractorImpl
        // constructor takes them.
        return newInstance(sessionProvider.get(), storeProvider.get());
    }

    public static CameraInteractorFactory create(Provider<CameraRepository3> sessionProvider,
        Provider<GeofenceHelper> storeProvider) {
        return new CameraInteractorFactory(sessionProvider, storeProvider);
    }

    /**
     * Builds the interactor from ready-made instances and skips the providers.
     */
    public static CameraInteractorImpl newInstance(CameraRepository3 session, GeofenceHelper store) {
        return new CameraInteractorImpl(session, store);
    }
}
