/*
 * Synchronized registry of Glide encoders kept in insertion order. Lookup returns the encoder of
 * the first entry whose class is the requested class or a supertype of it, or null if none
 * matches.
 */
package unnamed;

import com.bumptech.glide.load.Encoder;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry {

    private final List<Entry<?>> encoders = new ArrayList<>();

    public synchronized <T> void append(@NonNull Class<T> dataClass, @NonNull Encoder<T> encoder) {
        encoders.add(new Entry<>(dataClass, encoder));
    }

    @Nullable
    public synchronized <T> Encoder<T> getEncoder(@NonNull Class<T> dataClass) {
        for (Entry<?> entry : encoders) {
            // Order matters: an earlier entry for a broad type such as Object shadows any later,
            // narrower entry.
            if (entry.handles(dataClass)) {
                return (Encoder<T>) entry.encoder;
            }
        }

        return null;
    }

    private static final class Entry<T> {
        private final Class<T> dataClass;
        final Encoder<T> encoder;

        Entry(@NonNull Class<T> dataClass, @NonNull Encoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

        boolean handles(@NonNull Class<?> dataClass) {
            return this.dataClass.isAssignableFrom(dataClass);
        }
    }

}
