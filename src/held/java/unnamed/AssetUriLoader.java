package unnamed;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.InputStream;

/**
 * Loads resources from Asset URIs.
 *
 * @see AssetFileDescriptorFactory
 * @see AssetStreamFactory
 *
 * @param <Data> The type of data that will be loaded for the asset.
 */
public class AssetUriLoader<Data> implements ModelLoader<Uri, Data> {
  // length of "file:///android_asset/"
  private static final int ASSET_PREFIX_LENGTH = 22;

  private final AssetManager assetManager;
  private final FetcherFactory<Data> fetcherFactory;

  /**
   * Fetches the data "data stream" (either an {@link android.os.ParcelFileDescriptor} or
   * an {@link java.io.InputStream}) for an image in the assets directory.
   *
   * @param <Data> The type of data that the the data fetcher will fetch (either an
   *               {@link android.os.ParcelFileDescriptor} or
   *               an {@link java.io.InputStream}).
   */
  public interface FetcherFactory<Data> {
    DataFetcher<Data> createFetcher(AssetManager assetManager, String assetPath);
  }

  public AssetUriLoader(AssetManager assetManager, FetcherFactory<Data> fetcherFactory) {
    this.assetManager = assetManager;
    this.fetcherFactory = fetcherFactory;
  }

  @Override
  public LoadData<Data> buildLoadData(@NonNull Uri model, int width, int height,
      @NonNull Options options) {
    return new LoadData<>(new ByteArrayData(model), fetcherFactory
        .createFetcher(assetManager, model.toString().substring(ASSET_PREFIX_LENGTH)));
  }

  @Override
  public boolean handles(@NonNull Uri uri) {
    // The path is checked for emptiness before get(0), so a bare "file:" URI is rejected rather
    // than throwing.
    return "file".equals(uri.getScheme())
            && !uri.getPathSegments().isEmpty()
            && "android_asset".equals(uri.getPathSegments().get(0));
  }

  /**
   * Factory for loaders that open assets as {@link android.os.ParcelFileDescriptor}s.
   */
  public static class AssetFileDescriptorFactory
      implements ResourceLoader2<Uri, ParcelFileDescriptor>,
      FetcherFactory<ParcelFileDescriptor> {
    private final AssetManager assetManager;

    public AssetFileDescriptorFactory(AssetManager assetManager) {
      this.assetManager = assetManager;
    }

    @Override
    @NonNull
    public ModelLoader<Uri, ParcelFileDescriptor> load(
        GlideRegistry factories) {
      // Each call returns a new loader that shares this AssetManager and uses this factory to
      // create fetchers.
      return new AssetUriLoader<>(assetManager, this);
    }

    @Override
    public void release() {
      // Do nothing.
    }

    @Override
    public DataFetcher<ParcelFileDescriptor> createFetcher(AssetManager assetManager,
        String path) {
      // Uses the AssetManager passed in, not the field.
      return new AssetFdFetcher(assetManager, path);
    }
  }

  /**
   * Factory for loaders that open assets as {@link java.io.InputStream}s.
   */
  public static class AssetStreamFactory implements ResourceLoader2<Uri, InputStream>,
      FetcherFactory<InputStream> {
    private final AssetManager assetManager;

    public AssetStreamFactory(AssetManager assetManager) {
      this.assetManager = assetManager;
    }

    @Override
    @NonNull
    public ModelLoader<Uri, InputStream> load(
        GlideRegistry factories) {
      return new AssetUriLoader<>(assetManager, this);
    }

    @Override
    public void release() {
      // Do nothing.
    }

    @Override
    public DataFetcher<InputStream> createFetcher(AssetManager assetManager, String path) {
      // Uses the AssetManager passed in, not the field.
      return new AssetStreamFetcher(assetManager, path);
    }
  }
}
