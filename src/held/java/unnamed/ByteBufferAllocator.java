/*
 * Chooses buffer sizes for Buffer2.obtain, clamping either a requested size or a stored current
 * size between a settable floor and Buffer2.MAX_SIZE.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ByteBufferAllocator {
    int minSize = 4096;
    final int maxSize = Buffer2.MAX_SIZE;
    int currentSize = 0;

    public ByteBuffer obtainBuffer() {
        return obtainBufferOfSize(currentSize);
    }

    public ByteBuffer obtainBufferOfSize(int size) {
        // Clamps to [minSize, maxSize], so with minSize 4096 a request of 100 becomes 4096, and
        // obtainBuffer with currentSize still 0 also gets 4096.
        return Buffer2.obtain(Math.min(Math.max(size, minSize), maxSize));
    }

    public int getMinSize() {
        return minSize;
    }

    public void setCurrentSize(int size) {
        this.currentSize = size;
    }

    public ByteBufferAllocator withMinSize(int minSize) {
        this.minSize = minSize;
        return this;
    }

    public void setCurrentSizeFromLength(long length) {
        // The cast applies to length before doubling, so a length of 3000 sets currentSize to
        // 6000.
        currentSize = (int) length * 2;
    }
}
