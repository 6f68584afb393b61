package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Values the camera screens keep in memory per camera and key between visits (MemoryCardFragment's
 * "recording_mode"); CameraCache holds one.
 */
public class CameraSettingsStore {

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    /** The value, or null when none is kept. */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T get(@NonNull String cameraUid, @NonNull String key) {
        return (T) values.get(cameraUid + '/' + key);
    }

    /** Keeps the value; null forgets it. */
    public void put(@NonNull String cameraUid, @NonNull String key, @Nullable Object value) {
        if (value == null) {
            remove(cameraUid, key);
        } else {
            values.put(cameraUid + '/' + key, value);
        }
    }

    public void remove(@NonNull String cameraUid, @NonNull String key) {
        values.remove(cameraUid + '/' + key);
    }

    public void clear() {
        values.clear();
    }
}
