/*
 * Wraps a non-null byte array as a resource whose size is the array length.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;

public class ByteArrayResource implements Resource<byte[]> {
    private final byte[] data;

    public ByteArrayResource(byte[] data) {
        // Null is rejected at construction, so get and getSize always work with a real array.
        this.data = Preconditions.checkNotNull(data);
    }

    @NonNull
    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @NonNull
    @Override
    public byte[] get() {
        // Returns the stored array itself, so any change a caller makes shows in this resource.
        return data;
    }

    @Override
    public int getSize() {
        return data.length;
    }

    /**
     * There is nothing to release; the array is simply dropped with the object.
     */
    @Override
    public void recycle() {
        // Do nothing.
    }
}
