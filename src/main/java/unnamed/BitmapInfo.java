/*
 * Holds a bitmap together with a rotation value, both public and mutable.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapInfo {
    public Bitmap bitmap;
    public int rotation;

    public BitmapInfo(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        this.rotation = rotation;
    }
}
