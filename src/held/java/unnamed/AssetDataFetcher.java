package unnamed;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.IOException;

/**
 * Loads data of type {@code T} from a file in the application's assets.
 *
 * @param <T> The type of data this fetcher will obtain.
 */
public abstract class AssetDataFetcher<T> implements dx<T> {
  private final AssetManager assetManager;
  private final String assetPath;
  /**
   * Holds the last opened value so b() can release it. It is left unchanged when openData throws.
   */
  private T data;

  public AssetDataFetcher(AssetManager assetManager, String assetPath) {
    this.assetManager = assetManager;
    this.assetPath = assetPath;
  }

  @Override
  public void e(
      @NonNull Priority priority, @NonNull dx.a_2<? super T> callback) {
    try {
      // On IOException only callback.c is called, and the method returns before callback.f.
      data = openData(assetManager, assetPath);
    } catch (IOException e) {
      callback.c(e);
      return;
    }

    callback.f(data);
  }

  @Override
  public void b() {
    // Nothing to release when no data was opened.
    if (data == null) {
      return;
    }
    // Close errors are swallowed, so releasing never throws.
    try {
      close(data);
    } catch (IOException e) {
      // Ignored.
    }
  }

  /**
   * Opening happens synchronously inside e(), so nothing is left in flight to stop.
   */
  @Override
  public void cancel() {
    // Do nothing.
  }

  /**
   * Opens the data for the given asset path.
   *
   * @param assetManager An {@link AssetManager} for fetching the data.
   * @param path The path to an asset within the assets folder.
   * @return The data to be returned by this fetcher.
   */
  protected abstract T openData(AssetManager assetManager, String path) throws IOException;

  /**
   * Release data.
   *
   * @param data The data to release
   * @throws IOException if there is an error releasing the data
   */
  protected abstract void close(T data) throws IOException;

  @NonNull
  @Override
  public DataSource d() {
    // Asset data comes from the device itself.
    return DataSource.LOCAL;
  }
}
