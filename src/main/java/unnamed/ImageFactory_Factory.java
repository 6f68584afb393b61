/*
 * Dagger-generated provider that builds a CameraScreenshotProvider from a CameraRepository and an
 * ImageRequestFactory taken from two stored providers.
 */
package unnamed;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import ru.quadenex.videocomfort.image.ImageRequestFactory;

@DaggerGenerated
public final class ImageFactory_Factory implements Provider {
    private final Provider<CameraRepository> sourceProvider;

    private final Provider<ImageRequestFactory> requestFactoryProvider;

    public ImageFactory_Factory(Provider<CameraRepository> sourceProvider, Provider<ImageRequestFactory> requestFactoryProvider) {
        this.sourceProvider = sourceProvider;
        this.requestFactoryProvider = requestFactoryProvider;
    }

    @Override
    public CameraScreenshotProvider get() {
        // Each call pulls a fresh value from both providers and creates a new
        // CameraScreenshotProvider; nothing is cached here.
        return newInstance(sourceProvider.get(), requestFactoryProvider.get());
    }

    public static ImageFactory_Factory create(Provider<CameraRepository> sourceProvider,
      Provider<ImageRequestFactory> requestFactoryProvider) {
        return new ImageFactory_Factory(sourceProvider, requestFactoryProvider);
    }

    /**
     * Builds the instance straight from dependencies already in hand, skipping the providers. get
     * uses this path too, so constructor changes only need updating here.
     */
    public static CameraScreenshotProvider newInstance(CameraRepository source,
      ImageRequestFactory requestFactory) {
        return new CameraScreenshotProvider(source, requestFactory);
    }
}
