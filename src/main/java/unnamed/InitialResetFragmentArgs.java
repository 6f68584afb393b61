/*
 * Navigation arguments carrying one String, model, kept in a map. fromBundle reads it from a
 * Bundle and Builder sets it directly. toBundle writes it back in the form fromBundle reads. Both
 * ways of creating an instance store the model key, though its value may be null.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class InitialResetFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();
    private InitialResetFragmentArgs() {
    }
    private InitialResetFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }
    @SuppressWarnings("unchecked")
    @NonNull
    public static InitialResetFragmentArgs fromBundle(@NonNull Bundle bundle) {
        InitialResetFragmentArgs __result = new InitialResetFragmentArgs();
        bundle.setClassLoader(InitialResetFragmentArgs.class.getClassLoader());
        // The key must be present, but the stored string may be null; getString then gives null
        // and that null is kept.
        if (bundle.containsKey("model")) {
            String model;
            model = bundle.getString("model");
            __result.arguments.put("model", model);
        } else {
            throw new IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }
    @SuppressWarnings("unchecked")
    @Nullable
    public String getModel() {
        return (String) arguments.get("model");
    }
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The entry is written only when the key exists, which it does for instances made by
        // fromBundle or Builder.
        if (arguments.containsKey("model")) {
            String model = (String) arguments.get("model");
            __result.putString("model", model);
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
        InitialResetFragmentArgs that = (InitialResetFragmentArgs) object;
        if (arguments.containsKey("model") != that.arguments.containsKey("model")) {
            return false;
        }
        // Null-safe comparison: two null models are equal, while a null and a non-null model are
        // not.
        if (getModel() != null ? !getModel().equals(that.getModel()) : that.getModel() !=
                                                                       null) {
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        int result = 1;
        // A null model adds 0, giving 31; otherwise the result is 31 plus the string's hash.
        result = 31 * result + (getModel() != null ? getModel().hashCode() : 0);
        return result;
    }
    @Override
    public String toString() {
        return "InitialResetFragmentArgs{"
               + "model=" + getModel()
               + "}";
    }
    public static final class Builder {
        private final HashMap arguments = new HashMap();
        public Builder(@Nullable String model) {
            arguments.put("model", model);
        }
        @NonNull
        public InitialResetFragmentArgs build() {
            // The constructor copies the builder's map, so each build call gives an instance with
            // its own map.
            InitialResetFragmentArgs result = new InitialResetFragmentArgs(arguments);
            return result;
        }
    }
}
