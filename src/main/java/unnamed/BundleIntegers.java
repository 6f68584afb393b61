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
            // getInt yields 0 when the key is absent, so a 0 counts only when an Integer is
            // stored under the key.
            if (val != 0 || bundle.get(key) instanceof Integer) {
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
