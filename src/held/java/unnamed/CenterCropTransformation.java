/*
 * Center-crops bitmaps to the requested output size by delegating to TransformationUtils, and
 * makes every instance interchangeable for caching and comparison.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public class CenterCropTransformation extends BitmapTransformation {

    private static final byte[] ID_BYTES =
            "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(Key.CHARSET);

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Only the fixed identifier bytes are hashed, so every instance contributes the same disk
        // cache key.
        messageDigest.update(ID_BYTES);
    }

    @Override
    protected Bitmap transformBitmap(@NonNull BitmapPool pool, @NonNull Bitmap bitmap,
                                     int outWidth, int outHeight) {
        return TransformationUtils.centerCrop(pool, bitmap, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterCropTransformation;
    }

    @Override
    public int hashCode() {
        // A constant, matching equals, which treats all instances of this class as equal.
        return -599754482;
    }
}
