package unnamed;

import androidx.annotation.NonNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * A trivial wrapper for a ByteBuffer that will rewind the ByteBuffer to the beginning to make the
 * buffer available for reading again.
 */
public class ByteBufferRewinder implements Rewinder<ByteBuffer> {
    private final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * Each call rewinds to position 0 and keeps the limit. The Buffer cast calls Buffer.position,
     * avoiding the ByteBuffer override added in newer Java.
     */
    @NonNull
    @Override
    public ByteBuffer get() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    /**
     * Nothing is released; the buffer stays with whoever passed it in.
     */
    @Override
    public void recycle() {
        // Do nothing.
    }

    public static class Factory implements Rewinder.Factory<ByteBuffer> {
        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @NonNull
        @Override
        public Rewinder<ByteBuffer> build(ByteBuffer data) {
            return new ByteBufferRewinder(data);
        }
    }
}
