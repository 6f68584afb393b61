/*
 * Decodes an image held in a ByteBuffer into a Bitmap resource on API 28 and later. decode wraps
 * the buffer in a framework ImageDecoder source and passes it, with the requested width, height
 * and options, to one shared BitmapStreamDecoder, which builds the result.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Loads {@link Bitmap}s from {@link ByteBuffer}s using the framework
 * {@link ImageDecoder} API.
 */
@RequiresApi(Build.VERSION_CODES.P)
public final class ByteBufferBitmapDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {
  private final BitmapStreamDecoder decoder = new BitmapStreamDecoder();

  @Override
  public boolean handles(@NonNull ByteBuffer byteBuffer, @NonNull Options options)
      throws IOException {
    // Accepts every buffer without reading it or looking at the options.
    return true;
  }

  @Nullable
  @Override
  public Resource<Bitmap> decode(
      @NonNull ByteBuffer byteBuffer, int width, int height, @NonNull Options options)
      throws IOException {
    ImageDecoder.Source source = ImageDecoder.createSource(byteBuffer);
    return decoder.decode(source, width, height, options);
  }
}
