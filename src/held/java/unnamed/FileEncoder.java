/*
 * Writes the bytes held by a ByteBufferHolder resource to a file as a source-data cache entry, and
 * reports the outcome as a boolean.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;

import java.io.File;
import java.io.IOException;

public class FileEncoder implements EncodeStrategyProvider<ByteBufferHolder> {
    public FileEncoder() {
    }

    @Override
    public boolean encode(@NonNull Resource<ByteBufferHolder> data, @NonNull File file, @NonNull Options options) {
        ByteBufferHolder byteBuffer = data.get();
        boolean success = false;
        // An IOException from the write is caught here, so the method returns false instead of
        // throwing.
        try {
            ByteBufferUtil.write(byteBuffer.getBuffer(), file);
            success = true;
        } catch (IOException e) {

        }
        return success;
    }

    @NonNull
    @Override
    public EncodeStrategy getEncodeStrategy(@NonNull Options options) {
        // SOURCE marks the written bytes as the original, untransformed data.
        return EncodeStrategy.SOURCE;
    }
}
