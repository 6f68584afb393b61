/*
 * Contract for a pool of reusable Bitmaps: store one, fetch by width, height and config, evict the
 * last entry, and get a bitmap's size or string key.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

interface BitmapPool {
    void put(Bitmap bitmap);
    @Nullable
    Bitmap get(int width, int height, Bitmap.Config config);
    @Nullable
    Bitmap removeLast();
    int getSize(Bitmap bitmap);
    //获取key
    String getKey(Bitmap bitmap);
    String createKey(int width, int height, Bitmap.Config config);
}
