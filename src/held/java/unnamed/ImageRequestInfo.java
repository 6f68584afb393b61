/*
 * Carries the outcome of one image request: its keys, a bitmap or fallback payload, and metadata
 * such as source file, error, origin and region decoder. getByteCount estimates its memory size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Point;

import com.koushikdutta.ion.ResponseServedFrom;

import java.io.File;

public class ImageRequestInfo {
    public final String sourceKey;
    public final String cacheKey;
    public final Point dimensions;
    public final Bitmap bitmap;

    public final LoadStateTracker loadLock = new LoadStateTracker();
    public File file;
    public Exception exception;
    public SizedPayload decodeFallback;
    public ResponseServedFrom servedFrom;
    public BitmapRegionDecoder regionDecoder;
    public long length;
    public long timestamp;

    public ImageRequestInfo(String cacheKey, String sourceKey, Bitmap bitmap, Point dimensions) {
        // Creation time, taken when the constructor runs.
        timestamp = System.currentTimeMillis();
        this.dimensions = dimensions;
        this.bitmap = bitmap;
        this.cacheKey = cacheKey;
        this.sourceKey = sourceKey;
    }

    public int getByteCount() {
        if (bitmap != null) {
            // Row stride times height; 100 rows of 400 bytes give 40000.
            return bitmap.getRowBytes() * bitmap.getHeight();
        } else if (decodeFallback != null) {
            return decodeFallback.getByteSize();
        }
        // Zero when there is neither a bitmap nor a fallback payload.
        return 0;
    }
}
