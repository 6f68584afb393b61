/*
 * Glide transcoder that turns a decoded Bitmap resource into a byte array by compressing it into
 * memory. The format and quality are fixed per transcoder instance, and the options passed to
 * transcode are not consulted.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;

public class BitmapCompressTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    private final Bitmap.CompressFormat format;
    private final int quality;

    public BitmapCompressTranscoder() {
        // With no arguments the transcoder uses JPEG at quality 100.
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapCompressTranscoder(@NonNull Bitmap.CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<Bitmap> toTranscode,
                                      @NonNull Options options) {
        ByteArrayOutputStream memOutput = new ByteArrayOutputStream();
        toTranscode.get().compress(format, quality, memOutput);
        // The Bitmap resource is recycled once its compressed bytes are in the stream. The caller
        // must not use toTranscode after transcode returns.
        toTranscode.recycle();
        return new BytesResource(memOutput.toByteArray());
    }
}
