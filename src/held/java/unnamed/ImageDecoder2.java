/*
 * Decodes images from resources, files, streams and byte arrays, rotates each result by the EXIF
 * orientation read from its leading bytes, and keeps ImageRequestInfo results in a BitmapCache
 * sized from the app's memory class. A caller first uses one of the get*Bounds methods, which
 * decode only the image size and return options whose inSampleSize shrinks the image toward a
 * target size, and then passes those options to an *Oriented decode. getTargetSize and
 * buildSampleOptions rely on the display metrics captured in the constructor. cacheBitmap,
 * getCachedBitmap and removeFromCache share bitmapCache, and cacheBitmap recomputes its limit on
 * every insert.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.koushikdutta.ion.bitmap.BitmapDecodeException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Caches decoded bitmaps, keeping failed requests for a limited time,
 * and decodes bitmaps sampled to a target size and rotated by their EXIF orientation.
 */
public class ImageDecoder2 {
    com.koushikdutta.ion.g ionContext;

    /**
     * How long, in milliseconds, getCachedBitmap keeps returning a cached failed request before
     * evicting it.
     */
    long cacheTimeoutMs = 30000L;
    /**
     * Share of the memory class, in bytes, that cacheBitmap uses as the cache limit on each
     * insert.
     */
    double memoryFraction = 1d / 7d;
    BitmapCache bitmapCache;

    public ImageDecoder2(com.koushikdutta.ion.g ion) {
        com.koushikdutta.ion.g ionContext = ion;
        Context context = ionContext.h();
        context = context.getApplicationContext();
        this.ionContext = ionContext;
        // The default display's metrics feed both the Resources built below and the fallback
        // target size in getTargetSize.
        displayMetrics = new DisplayMetrics();
        ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);

        AssetManager assets = context.getAssets();
        resources = new Resources(assets, displayMetrics, context.getResources().getConfiguration());

        int memoryClass = getMemoryClassBytes(context);
        // The starting limit is a seventh of the memory class in bytes, the same fraction
        // memoryFraction applies later; a 64 MB class gives 67108864 / 7 = 9586980.
        bitmapCache = new BitmapCache(memoryClass / 7);
    }

    DisplayMetrics displayMetrics;
    Resources resources;
    /**
     * A requested dimension of 0 falls back to the display dimension, and a result still at or
     * below 0 becomes Integer.MAX_VALUE, which leaves that axis unlimited; for example (0, -1) on
     * a 1080x1920 display gives (1080, MAX_VALUE).
     */
    private Point getTargetSize(int width, int height) {
        if (width == 0) {
            width = displayMetrics.widthPixels;
        }
        if (width <= 0)
            width = Integer.MAX_VALUE;

        if (height == 0) {
            height = displayMetrics.heightPixels;
        }
        if (height <= 0)
            height = Integer.MAX_VALUE;

        return new Point(width, height);
    }

    /**
     * @param bitmap
     * Bitmap to be rotated
     * @param rotate
     * Rotation angle in degrees
     * @return Rotated Bitmap
     */
    private static Bitmap rotateBitmap(Bitmap bitmap, int rotate) {
        // handle failures on the input side
        if (bitmap == null)
            return null;
        if (rotate == 0)
            return bitmap;

        // Build a matrix
        Matrix matrix = new Matrix();
        matrix.postRotate(rotate);

        // The whole bitmap is rotated with filtering on; for 90 or 270 degrees the result's width
        // and height are swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The raw resource is opened once to read up to 50000 bytes for the EXIF orientation and then
     * decoded through a second open; any error in the first pass is swallowed, so orientation
     * stays 0 and the bitmap comes back unrotated.
     */
    public static Bitmap decodeResourceOriented(Resources res, int resId, BitmapFactory.Options opts) {
        InputStream inputStream = null;
        int orientation = 0;
        try {
            inputStream = res.openRawResource(resId);
            byte[] buf = new byte[50000];
            // A single read may return less than the buffer holds, so only the bytes it returned
            // are scanned.
            int read = inputStream.read(buf);
            orientation = ExifUtils.readOrientation(buf, 0, read);
        }
        catch (Exception e) {
        }
        finally {
            IoUtils.closeQuietly(inputStream);
        }

        Bitmap bitmap = BitmapFactory.decodeResource(res, resId, opts);
        return rotateBitmap(bitmap, orientation);
    }

    /**
     * Uses the same two passes as decodeResourceOriented: the file is opened once to find the
     * orientation and then decoded by path.
     */
    public static Bitmap decodeFileOriented(File f, BitmapFactory.Options opts) {
        FileInputStream fis = null;
        int orientation = 0;
        try {
            fis = new FileInputStream(f);
            byte[] buf = new byte[50000];
            int read = fis.read(buf);
            orientation = ExifUtils.readOrientation(buf, 0, read);
        }
        catch (Exception e) {
        }
        finally {
            IoUtils.closeQuietly(fis);
        }

        Bitmap bitmap = BitmapFactory.decodeFile(f.toString(), opts);
        return rotateBitmap(bitmap, orientation);
    }

    public static Bitmap decodeStreamOriented(InputStream is, BitmapFactory.Options opts) throws IOException {
        // The wrapper lets the head of the stream be read for orientation and then rewound, since
        // a stream can't be opened a second time.
        MarkableInputStream mis = new MarkableInputStream(is);
        is = mis;

        // The mark limit equals the buffer size, so the read below stays inside the rewindable
        // range.
        mis.mark(50000);
        int orientation = 0;
        try {
            byte[] buf = new byte[50000];
            int read = mis.read(buf);
            orientation = ExifUtils.readOrientation(buf, 0, read);
        }
        catch (Exception e) {
        }
        // Rewinding is required here; without it BitmapFactory would start past the bytes the
        // orientation read consumed.
        mis.reset();

        Bitmap bitmap = BitmapFactory.decodeStream(is, null, opts);
        return rotateBitmap(bitmap, orientation);
    }

    public static Bitmap decodeByteArrayOriented(byte[] bytes, int offset, int length, BitmapFactory.Options opts) {
        // Decodes first and returns null on failure without scanning for orientation; on success
        // the EXIF data is read from the same byte range.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, offset, length, opts);
        if (bitmap == null)
            return bitmap;
        int orientation = ExifUtils.readOrientation(bytes, offset, length);
        return rotateBitmap(bitmap, orientation);
    }


    @TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
    public static Bitmap decodeRegionSampled(BitmapRegionDecoder regionDecoder, Rect rect, int sample) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return regionDecoder.decodeRegion(rect, options);
    }

    private BitmapFactory.Options buildSampleOptions(BitmapFactory.Options opts, int desiredX, int desiredY) throws BitmapDecodeException {
        // A failed bounds decode leaves negative dimensions, and those values are reported in the
        // BitmapDecodeException.
        if (opts.outWidth < 0 || opts.outHeight < 0)
            throw new BitmapDecodeException(opts.outWidth, opts.outHeight);

        Point target = getTargetSize(desiredX, desiredY);

        // figure out how much the bitmap needs to be resized,
        // and then create a canned sample based only on the rough estimate
        float xFactor = opts.outWidth / (float)target.x;
        float yFactor = opts.outHeight / (float)target.y;
        // The larger ratio wins, so both axes fit the target: a 4000x3000 image and a 1080x1920
        // target give 3.70 and 1.56, so the sample is 4. A target larger than the image rounds to
        // 0 or 1, which BitmapFactory treats as no subsampling.
        int sample = Math.round(Math.max(xFactor, yFactor));

        // sample the image and decode the bounds before we do the real decode
        BitmapFactory.Options sampledOpts = new BitmapFactory.Options();
        sampledOpts.inSampleSize = sample;
        // The full-size dimensions and MIME type are copied, so callers still see the original
        // bounds on the returned options.
        sampledOpts.outWidth = opts.outWidth;
        sampledOpts.outHeight = opts.outHeight;
        sampledOpts.outMimeType = opts.outMimeType;

        return sampledOpts;
    }

    /**
     * Returns null for a null key, a missing entry, or an entry whose bitmap was recycled;
     * recycled entries are also evicted so they aren't found again.
     */
    public ImageRequestInfo getCachedBitmap(String key) {
        if (key == null)
            return null;
        ImageRequestInfo request = bitmapCache.get(key);
        if (request == null)
            return null;
        Bitmap b = request.bitmap;
        if (b != null && b.isRecycled()) {
            bitmapCache.remove(key);
            return null;
        }
        // Successful requests never expire here; only entries that carry an exception are subject
        // to the timeout.
        if (request.exception == null)
            return request;
        // a cached failure is only kept for cacheTimeoutMs
        if (request.timestamp + cacheTimeoutMs > System.currentTimeMillis())
            return request;
        // An expired failure is evicted and reported as a miss.
        bitmapCache.remove(key);
        return null;
    }

    public BitmapFactory.Options getResourceBounds(Resources res, int resId, int desiredX, int desiredY) throws BitmapDecodeException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only the size and MIME type are filled in and no pixels are
        // allocated.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, opts);
        return buildSampleOptions(opts, desiredX, desiredY);
    }

    public BitmapFactory.Options getFileBounds(File f, int desiredX, int desiredY) throws BitmapDecodeException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(f.toString(), opts);
        return buildSampleOptions(opts, desiredX, desiredY);
    }

    public BitmapFactory.Options getStreamBounds(InputStream is, int desiredX, int desiredY) throws BitmapDecodeException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // This pass reads from is, so the full decode needs the stream reopened or rewound
        // afterwards.
        BitmapFactory.decodeStream(is, null, opts);
        return buildSampleOptions(opts, desiredX, desiredY);
    }

    public BitmapFactory.Options getByteArrayBounds(byte[] bytes, int offset, int length, int desiredX, int desiredY) throws BitmapDecodeException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, offset, length, opts);
        return buildSampleOptions(opts, desiredX, desiredY);
    }

    public void cacheBitmap(ImageRequestInfo request) {
        // The limit is recomputed from the memory class and memoryFraction on every insert, and
        // the cache is resized only when the limit differs from its current size().
        double memoryClass = getMemoryClassBytes(ionContext.h());
        long limit = (int)(memoryFraction * memoryClass);
        if (limit != bitmapCache.size())
            bitmapCache.resize(limit);

        bitmapCache.put(request.cacheKey, request);
    }

    private static int getMemoryClassBytes(Context context) {
        ActivityManager am = ((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE));
        // getMemoryClass reports megabytes, so 64 becomes 64 * 1024 * 1024 = 67108864 bytes.
        return am.getMemoryClass() * 1024 * 1024;
    }

    public void removeFromCache(ImageRequestInfo info) {
        bitmapCache.remove(info.cacheKey, info);
    }

}
