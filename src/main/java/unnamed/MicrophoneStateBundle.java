/*
 * Typed wrapper over BaseBundle that stores a microphone-present flag and a title under fixed
 * keys; the setters return this for chaining, and the Bundle constructor passes existing state to
 * BaseBundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MicrophoneStateBundle extends BaseBundle {

    public MicrophoneStateBundle() {
        super();
    }

    public MicrophoneStateBundle(@Nullable final Bundle state) {
        super(state);
    }

    public boolean isMicrophonePresent() {
        // When the key is absent, this reads as false.
        return getBoolean("MICROPHONE_PRESENT", false);
    }

    public MicrophoneStateBundle setMicrophonePresent(final boolean microphonePresent) {
        putBoolean("MICROPHONE_PRESENT", microphonePresent);
        return this;
    }

    public MicrophoneStateBundle setTitle(@NonNull final String title) {
        putString("TITLE", title);
        return this;
    }
}
