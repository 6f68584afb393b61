package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BundleIntegers {

    @Nullable
    public static Integer getInteger(@Nullable Bundle bundle, @NonNull String key) {
        Integer res = null;
        if (bundle != null) {
            int val = bundle.getInt(key);
            // A stored 0 and a missing key both read as null, since getInt yields 0 when the key
            // is absent.
            if (val != 0) {
                res = val;
            }
        }
        return res;
    }

    public static void putInteger(@Nullable Bundle bundle, @NonNull String key, @Nullable Integer value) {
        if (bundle != null) {
            if (value != null) {
                bundle.putInt(key, value);
            } else {
                // Null removes the key, so getInteger later returns null.
                bundle.remove(key);
            }
        }
    }

}
