/*
 * Carries three required string arguments, cameraUid, cdnToken and uToken, for a navigation
 * destination, kept in one untyped map under those key names. Instances come from fromBundle,
 * which reads and checks a Bundle, or from Builder, which checks its constructor arguments. Both
 * reject a missing or null value with IllegalArgumentException, so every instance holds all three
 * keys. toBundle writes the same keys back, so a round trip keeps all three, and equals, hashCode
 * and toString all read through the getters.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("WeakerAccess")
public class CameraPositionsFragmentArgs implements NavArgs {
    /**
     * Untyped map shared by every accessor; its keys are the literal argument names and its values
     * are Strings.
     */
    private final HashMap values = new HashMap();

    @SuppressWarnings("RestrictedApi")
    private CameraPositionsFragmentArgs() {
    }

    @SuppressWarnings("RestrictedApi")
    private CameraPositionsFragmentArgs(HashMap argumentsMap) {
        // putAll copies the entries, so this instance holds its own map rather than the builder's.
        this.values.putAll(argumentsMap);
    }

    @SuppressWarnings("NullableProblems")
    @NonNull
    public static CameraPositionsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CameraPositionsFragmentArgs __result = new CameraPositionsFragmentArgs();
        // Setting the class loader before any read lets the bundle unparcel its contents with this
        // app's classes.
        bundle.setClassLoader(CameraPositionsFragmentArgs.class.getClassLoader());
        // Arguments are checked in turn: a missing key and a null value both throw, so the first
        // bad argument stops parsing.
        if (bundle.containsKey("cameraUid")) {
            String cameraUid;
            cameraUid = bundle.getString("cameraUid");
            if (cameraUid == null) {
                throw new IllegalArgumentException("Argument \"cameraUid\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("cameraUid", cameraUid);
        } else {
            throw new IllegalArgumentException("Required argument \"cameraUid\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("cdnToken")) {
            String cdnToken;
            cdnToken = bundle.getString("cdnToken");
            if (cdnToken == null) {
                throw new IllegalArgumentException("Argument \"cdnToken\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("cdnToken", cdnToken);
        } else {
            throw new IllegalArgumentException("Required argument \"cdnToken\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("uToken")) {
            String uToken;
            uToken = bundle.getString("uToken");
            if (uToken == null) {
                throw new IllegalArgumentException("Argument \"uToken\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("uToken", uToken);
        } else {
            throw new IllegalArgumentException("Required argument \"uToken\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public String getCameraUid() {
        // Unchecked cast; for instances made by fromBundle or Builder the value is never null.
        return (String) values.get("cameraUid");
    }

    @NonNull
    public String getCdnToken() {
        return (String) values.get("cdnToken");
    }

    @NonNull
    public String getUToken() {
        return (String) values.get("uToken");
    }

    @SuppressWarnings("RestrictedApi")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Keys are copied only when present, which is always the case for instances from either
        // factory.
        if (values.containsKey("cameraUid")) {
            String cameraUid = (String) values.get("cameraUid");
            __result.putString("cameraUid", cameraUid);
        }
        if (values.containsKey("cdnToken")) {
            String cdnToken = (String) values.get("cdnToken");
            __result.putString("cdnToken", cdnToken);
        }
        if (values.containsKey("uToken")) {
            String uToken = (String) values.get("uToken");
            __result.putString("uToken", uToken);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CameraPositionsFragmentArgs that = (CameraPositionsFragmentArgs) object;
        // For each argument in turn, key presence is compared first, then the value with a
        // null-safe equals.
        if (values.containsKey("cameraUid") != that.values.containsKey("cameraUid")) {
            return false;
        }
        if (getCameraUid() != null ? !getCameraUid().equals(that.getCameraUid()) : that.getCameraUid() != null) {
            return false;
        }
        if (values.containsKey("cdnToken") != that.values.containsKey("cdnToken")) {
            return false;
        }
        if (getCdnToken() != null ? !getCdnToken().equals(that.getCdnToken()) : that.getCdnToken() != null) {
            return false;
        }
        if (values.containsKey("uToken") != that.values.containsKey("uToken")) {
            return false;
        }
        if (getUToken() != null ? !getUToken().equals(that.getUToken()) : that.getUToken() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the three values with multiplier 31, using 0 for null, so equal args hash equally;
        // with all three null the result is 31 cubed, 29791.
        result = 31 * result + (getCameraUid() != null ? getCameraUid().hashCode() : 0);
        result = 31 * result + (getCdnToken() != null ? getCdnToken().hashCode() : 0);
        result = 31 * result + (getUToken() != null ? getUToken().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CameraPositionsFragmentArgs{" +
                "cameraUid=" + getCameraUid() +
                ", cdnToken=" + getCdnToken() +
                ", uToken=" + getUToken() +
                "}";
    }

    /**
     * Takes all three values up front and has no setters, so build() only wraps them.
     */
    @SuppressWarnings("WeakerAccess")
    public static final class Builder {
        private final HashMap values = new HashMap();

        public Builder(@NonNull String cameraUid, @NonNull String cdnToken,
                       @NonNull String uToken) {
            // The checks still run because @NonNull does not stop a null at runtime.
            if (cameraUid == null) {
                throw new IllegalArgumentException("Argument \"cameraUid\" is marked as non-null but was passed a null value.");
            }
            this.values.put("cameraUid", cameraUid);
            if (cdnToken == null) {
                throw new IllegalArgumentException("Argument \"cdnToken\" is marked as non-null but was passed a null value.");
            }
            this.values.put("cdnToken", cdnToken);
            if (uToken == null) {
                throw new IllegalArgumentException("Argument \"uToken\" is marked as non-null but was passed a null value.");
            }
            this.values.put("uToken", uToken);
        }

        @NonNull
        public CameraPositionsFragmentArgs build() {
            @SuppressWarnings("RestrictedApi")
            CameraPositionsFragmentArgs result = new CameraPositionsFragmentArgs(values);
            return result;
        }
    }
}
