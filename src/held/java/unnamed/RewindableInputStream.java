/*
 * Wraps a stream in a pooled buffered stream and marks it at its start, so each getStream call
 * resets to the beginning. StreamFactory builds one of these for each incoming stream and shares
 * one BytePool across all of them.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * A {@link Rewinder} for {@link InputStream}s that wraps the received {@link InputStream}
 * in a {@link RecyclableBufferedInputStream} and rewinds it on each access.
 */
public final class RewindableInputStream implements Rewinder<InputStream> {
    private final RecyclableBufferedInputStream stream;

    /**
     * Hands its BytePool to every RewindableInputStream it builds, so their buffers come from one
     * shared pool.
     */
    public static final class StreamFactory implements Rewinder.Factory<InputStream> {
        private final BytePool byteArrayPool;

        public StreamFactory(BytePool byteArrayPool) {
            this.byteArrayPool = byteArrayPool;
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public Rewinder<InputStream> build(InputStream data) {
            return new RewindableInputStream(data, byteArrayPool);
        }
    }

    public RewindableInputStream(InputStream in, BytePool byteArrayPool) {
        stream = new RecyclableBufferedInputStream(in, byteArrayPool);
        // The mark sits at position 0 with a read limit of 5242880 bytes; reading past that limit
        // before a reset can invalidate the mark and make reset fail.
        stream.mark(5242880);
    }

    @NonNull
    @Override
    public InputStream getStream() throws IOException {
        // Rewinds to the mark, so each caller reads from the start even after earlier reads of the
        // same stream.
        stream.reset();
        return stream;
    }

    @Override
    public void cleanup() {
        stream.e();
    }

    public void release() {
        stream.c();
    }
}
