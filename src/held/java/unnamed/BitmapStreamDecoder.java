/*
 * Decodes an ImageDecoder source into a Bitmap on API 28 and later and passes the caller's header
 * listener straight to the platform decoder. The bitmap comes back wrapped together with the
 * bitmapPool field, which lives as long as this decoder.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

import java.io.IOException;

@RequiresApi(api = Build.VERSION_CODES.P)
public final class BitmapStreamDecoder extends nn0<Bitmap> {
  private final q8 bitmapPool = new r8();

  @Override
  protected re1<Bitmap> d(ImageDecoder.Source source, int targetWidth, int targetHeight, ImageDecoder.OnHeaderDecodedListener listener) throws IOException {
    // The target width and height are not passed to the decoder, so any resizing has to come from
    // the listener.
    Bitmap bitmap = ImageDecoder.decodeBitmap(source, listener);
    if (Log.isLoggable("BitmapImageDecoder", Log.VERBOSE))
      String.format("Decoded [%dx%d] for [%dx%d]", bitmap.getWidth(), bitmap.getHeight(), targetWidth, targetHeight);
    return new s8(bitmap, bitmapPool);
  }
}
