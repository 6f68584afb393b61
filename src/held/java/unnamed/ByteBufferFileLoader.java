package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Loads a {@link File} as a {@link ByteBuffer}.
 * Uses {@link ByteArrayData} as the cache key.
 */
public class ByteBufferFileLoader implements ModelLoader<File, ByteBuffer> {

  @Override
  public ModelLoader.LoadData<ByteBuffer> buildLoadData(@NonNull File model, int width, int height, @NonNull Options options) {
    return new ModelLoader.LoadData<>(new ByteArrayData(model), new FileByteBufferFetcher(model));
  }

  @Override
  public boolean handles(@NonNull File model) {
    return true;
  }

  /**
   * Fetches the content of a file as a {@link ByteBuffer}.
   */
  private static final class FileByteBufferFetcher implements DataFetcher<ByteBuffer> {
    private final File file;

    FileByteBufferFetcher(File file) {
      this.file = file;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super ByteBuffer> callback) {
      ByteBuffer result;
      try {
        result = ByteBufferUtil.fromFile(file);
      } catch (IOException e) {
        callback.onLoadFailed(e);
        return;
      }

      callback.onDataReady(result);
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @NonNull
    @Override
    public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }
  }

  /**
   * Produces {@link ByteBufferFileLoader} to load {@link ByteBuffer} from {@link File}.
   */
  public static class Factory implements ResourceLoader2<File, ByteBuffer> {
    @NonNull
    @Override
    public ModelLoader<File, ByteBuffer> load(@NonNull GlideRegistry multiFactory) {
      return new ByteBufferFileLoader();
    }

    @Override
    public void release() {
      // Do nothing.
    }
  }
}
