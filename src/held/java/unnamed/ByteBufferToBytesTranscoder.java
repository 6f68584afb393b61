/*
 * Copies the contents of the ByteBuffer in a ByteBufferHolder resource into a new byte-array
 * resource, using ByteBufferUtil.toBytes.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

public class ByteBufferToBytesTranscoder implements ResourceTranscoder<ByteBufferHolder, byte[]> {
    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<ByteBufferHolder> toTranscode,
                                      @NonNull Options options) {
        final ByteBuffer byteBuffer = toTranscode.get().getBuffer();
        // The result is always a new ByteArrayResource, so this method never returns null even
        // though its return type allows it.
        return new ByteArrayResource(ByteBufferUtil.toBytes(byteBuffer));
    }
}
