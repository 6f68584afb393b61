/*
 * Runs a subclass's bitmap transform within Glide. It checks the requested size, turns the
 * original-size marker into the bitmap's own dimensions, and passes the bitmap and Glide's shared
 * bitmap pool to transformBitmap. The output is wrapped in a new pooled resource only when it is a
 * different bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

public abstract class BitmapTransformation implements ResourceTransformation<Bitmap> {

  @NonNull
  @Override
  public final Resource<Bitmap> transform(@NonNull Context context,
                                         @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
    if (!Utils.isValidDimensions(outWidth, outHeight)) {
      throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth
              + " or height: " + outHeight
              + " less than or equal to zero and not Target.SIZE_ORIGINAL");
    }
    BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
    Bitmap toTransform = resource.get();
    // Integer.MIN_VALUE stands for the original size
    int targetWidth = outWidth == Integer.MIN_VALUE ? toTransform.getWidth() : outWidth;
    // Example: a 640x480 bitmap with outWidth MIN_VALUE and outHeight 200 is transformed to
    // 640x200.
    int targetHeight = outHeight == Integer.MIN_VALUE ? toTransform.getHeight() : outHeight;
    Bitmap transformed = transformBitmap(bitmapPool, toTransform, targetWidth, targetHeight);

    final Resource<Bitmap> result;
    // When transformBitmap returns the same bitmap, the caller gets back the very resource it
    // passed in.
    if (toTransform.equals(transformed)) {
      result = resource;
    } else {
      result = BitmapResource.obtain(transformed, bitmapPool);
    }
    return result;
  }

  protected abstract Bitmap transformBitmap(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                                            int outWidth, int outHeight);
}
