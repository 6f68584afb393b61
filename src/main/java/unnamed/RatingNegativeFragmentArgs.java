/*
 * Reads an optional int rating argument for a navigation destination from a Bundle and keeps it
 * boxed in an untyped map. A missing key defaults to 0. fromBundle is the only way to build one,
 * so the map always holds the key and getRating never unboxes null.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("WeakerAccess")
public class RatingNegativeFragmentArgs implements NavArgs {
    private final HashMap values = new HashMap();

    private RatingNegativeFragmentArgs() {
    }

    @SuppressWarnings("NullableProblems")
    @NonNull
    public static RatingNegativeFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RatingNegativeFragmentArgs __result = new RatingNegativeFragmentArgs();
        bundle.setClassLoader(RatingNegativeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("rating")) {
            int rating;
            rating = bundle.getInt("rating");
            __result.values.put("rating", rating);
        } else {
            // Because a missing key stores 0, an absent argument and an explicit 0 compare equal.
            __result.values.put("rating", 0);
        }
        return __result;
    }

    public int getRating() {
        return (int) values.get("rating");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        RatingNegativeFragmentArgs that = (RatingNegativeFragmentArgs) object;
        if (values.containsKey("rating") != that.values.containsKey("rating")) {
            return false;
        }
        return getRating() == that.getRating();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With rating 5 the hash is 31 + 5 = 36.
        result = 31 * result + getRating();
        return result;
    }

    @Override
    public String toString() {
        return "RatingNegativeFragmentArgs{" +
                "rating=" + getRating() +
                "}";
    }
}
