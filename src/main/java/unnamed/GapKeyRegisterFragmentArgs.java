/*
 * Navigation arguments read from a Bundle. The only argument is flatNumber, which defaults to 0
 * when the bundle lacks it. equals, hashCode and toString are based on that single value.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GapKeyRegisterFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; fromBundle, the only way to build an instance, always stores
     * flatNumber.
     */
    private final HashMap values = new HashMap();

    private GapKeyRegisterFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static GapKeyRegisterFragmentArgs fromBundle(@NonNull Bundle bundle) {
        GapKeyRegisterFragmentArgs __result = new GapKeyRegisterFragmentArgs();
        // The class loader is set before any value is read from the bundle.
        bundle.setClassLoader(GapKeyRegisterFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("flatNumber")) {
            int flatNumber;
            flatNumber = bundle.getInt("flatNumber");
            __result.values.put("flatNumber", flatNumber);
        } else {
            __result.values.put("flatNumber", 0);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getFlatNumber() {
        // The cast unboxes the stored Integer; it relies on fromBundle having always put the key.
        return (int) values.get("flatNumber");
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            GapKeyRegisterFragmentArgs that = (GapKeyRegisterFragmentArgs) object;
            if (values.containsKey("flatNumber") != that.values.containsKey("flatNumber")) {
                return false;
            }
            if (getFlatNumber() != that.getFlatNumber()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For flatNumber 12 the hash is 31 + 12 = 43.
            result = 31 * result + getFlatNumber();
            return result;
        }

        @Override
        public String toString() {
            return "GapKeyRegisterFragmentArgs{"
                + "flatNumber=" + getFlatNumber()
                +  "}";
        }
}
