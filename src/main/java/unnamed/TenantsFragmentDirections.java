/*
 * Navigation directions out of the tenants screen. Static factories create one NavDirections
 * object per destination action. Each object carries its action id and keeps its arguments in a
 * private HashMap keyed by argument name. getArguments copies that map into a Bundle under the
 * same keys and fills in 0 where an argument is optional and unset. equals and hashCode compare
 * argument presence, argument values and the action id, so two directions with the same payload
 * are interchangeable.
 */
package unnamed;

import ru.quadenex.videocomfort.R;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.quadenex.videocomfort.navigation.ScreenRefer;

public class TenantsFragmentDirections {
    @NonNull
    public static NavDirections actionNoArguments() {
        // ActionOnlyNavDirections carries just the action id with an empty argument set.
        return new ActionOnlyNavDirections(R.id.actionNoArguments);
    }

    @NonNull
    public static OpenWithRefer openWithRefer(@NonNull ScreenRefer refer) {
        return new OpenWithRefer(refer);
    }

    @NonNull
    public static ActionToGapTenantViewFragment actionToGapTenantViewFragment(int idTenant, int idFlat) {
        return new ActionToGapTenantViewFragment(idTenant, idFlat);
    }

    @NonNull
    public static ActionToGapKeyViewFragment actionToGapKeyViewFragment(int idKey, int idFlat, int flatNumber) {
        return new ActionToGapKeyViewFragment(idKey, idFlat, flatNumber);
    }

    @NonNull
    public static ActionToGapKeyRegisterFragment actionToGapKeyRegisterFragment() {
        return new ActionToGapKeyRegisterFragment();
    }

    public static class ActionToGapKeyViewFragment implements NavDirections {
        /**
         * The raw map boxes ints to Integer and the getters unbox them. The constructor stores all
         * three keys, so the getters never unbox a missing value.
         */
        private final HashMap arguments = new HashMap();

        private ActionToGapKeyViewFragment(int idKey, int idFlat, int flatNumber) {
            arguments.put("idKey", idKey);
            arguments.put("idFlat", idFlat);
            arguments.put("flatNumber", flatNumber);
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionToGapKeyViewFragment that = (ActionToGapKeyViewFragment) object;
            // The presence checks always agree here because every instance stores all three keys.
            // The value comparisons decide the result.
            if (arguments.containsKey("idKey") != that.arguments.containsKey("idKey")) {
                return false;
            }
            if (getIdKey() != that.getIdKey()) {
                return false;
            }
            if (arguments.containsKey("idFlat") != that.arguments.containsKey("idFlat")) {
                return false;
            }
            if (getIdFlat() != that.getIdFlat()) {
                return false;
            }
            if (arguments.containsKey("flatNumber") != that.arguments.containsKey("flatNumber")) {
                return false;
            }
            if (getFlatNumber() != that.getFlatNumber()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: idKey=1, idFlat=2, flatNumber=3 gives 1 → 32 → 994 → 30817, and the final
            // step adds 30817*31 to the action id.
            result = 31 * result + getIdKey();
            result = 31 * result + getIdFlat();
            result = 31 * result + getFlatNumber();
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // Every key is copied with putInt under the same name. No default branch is needed
            // because the constructor always sets all three.
            if (arguments.containsKey("idKey")) {
                int idKey = (Integer) arguments.get("idKey");
                __outArguments.putInt("idKey", idKey);
            }
            if (arguments.containsKey("idFlat")) {
                int idFlat = (Integer) arguments.get("idFlat");
                __outArguments.putInt("idFlat", idFlat);
            }
            if (arguments.containsKey("flatNumber")) {
                int flatNumber = (Integer) arguments.get("flatNumber");
                __outArguments.putInt("flatNumber", flatNumber);
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            return R.id.actionToGapKeyViewFragment;
        }

        @SuppressWarnings("unchecked")
        public int getFlatNumber() {
            return (int) arguments.get("flatNumber");
        }

        @SuppressWarnings("unchecked")
        public int getIdFlat() {
            return (int) arguments.get("idFlat");
        }

        @SuppressWarnings("unchecked")
        public int getIdKey() {
            return (int) arguments.get("idKey");
        }

        @Override
        public String toString() {
            // The label uses the longer ActionTenantsFragmentTo… name rather than the class name.
            return "ActionTenantsFragmentToGapKeyViewFragment(actionId=" + getActionId() + "){"
                    + "idKey=" + getIdKey()
                    + ", idFlat=" + getIdFlat()
                    + ", flatNumber=" + getFlatNumber()
                    + "}";
        }
    }

    public static class ActionToGapKeyRegisterFragment implements NavDirections {
        /**
         * Nothing ever puts a key into this map, so flatNumber is never stored and every read
         * takes the default 0.
         */
        private final HashMap arguments = new HashMap();

        private ActionToGapKeyRegisterFragment() {
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionToGapKeyRegisterFragment that = (ActionToGapKeyRegisterFragment) object;
            // Both maps are always empty, so only the action id can differ, and any two instances
            // compare equal.
            if (arguments.containsKey("flatNumber") != that.arguments.containsKey("flatNumber")) {
                return false;
            }
            if (getFlatNumber() != that.getFlatNumber()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With flatNumber always 0, the hash works out to (31*1+0)*31 + actionId = 961 +
            // actionId.
            result = 31 * result + getFlatNumber();
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (arguments.containsKey("flatNumber")) {
                int flatNumber = (Integer) arguments.get("flatNumber");
                __outArguments.putInt("flatNumber", flatNumber);
            } else {
                // This branch is the one always taken, so the Bundle always carries flatNumber=0.
                __outArguments.putInt("flatNumber", 0);
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            return R.id.actionToGapKeyRegisterFragment;
        }

        @SuppressWarnings("unchecked")
        public int getFlatNumber() {
            if (!arguments.containsKey("flatNumber")) {
                // Default used when the argument was never set.
                return 0;
            }
            return (int) arguments.get("flatNumber");
        }

        @Override
        public String toString() {
            return "ActionTenantsFragmentToGapKeyRegisterFragment(actionId=" + getActionId() + "){"
                    + "flatNumber=" + getFlatNumber()
                    + "}";
        }
    }

    public static class ActionToGapTenantViewFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionToGapTenantViewFragment(int idTenant, int idFlat) {
            // Both keys are stored at construction, so getIdTenant and getIdFlat always find a
            // value.
            arguments.put("idTenant", idTenant);
            arguments.put("idFlat", idFlat);
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionToGapTenantViewFragment that = (ActionToGapTenantViewFragment) object;
            if (arguments.containsKey("idTenant") != that.arguments.containsKey("idTenant")) {
                return false;
            }
            if (getIdTenant() != that.getIdTenant()) {
                return false;
            }
            if (arguments.containsKey("idFlat") != that.arguments.containsKey("idFlat")) {
                return false;
            }
            if (getIdFlat() != that.getIdFlat()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Example: idTenant=5, idFlat=7 gives 1 → 36 → 1123, then 1123*31 + actionId = 34813 +
            // actionId.
            result = 31 * result + getIdTenant();
            result = 31 * result + getIdFlat();
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // Both ints are copied under their own names. Neither has a default branch because
            // both are always present.
            if (arguments.containsKey("idTenant")) {
                int idTenant = (Integer) arguments.get("idTenant");
                __outArguments.putInt("idTenant", idTenant);
            }
            if (arguments.containsKey("idFlat")) {
                int idFlat = (Integer) arguments.get("idFlat");
                __outArguments.putInt("idFlat", idFlat);
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            return R.id.actionToGapTenantViewFragment;
        }

        @SuppressWarnings("unchecked")
        public int getIdFlat() {
            return (int) arguments.get("idFlat");
        }

        @SuppressWarnings("unchecked")
        public int getIdTenant() {
            return (int) arguments.get("idTenant");
        }

        @Override
        public String toString() {
            return "ActionTenantsFragmentToGapTenantViewFragment(actionId=" + getActionId() + "){"
                    + "idTenant=" + getIdTenant()
                    + ", idFlat=" + getIdFlat()
                    + "}";
        }
    }

    public static class OpenWithRefer implements NavDirections {
        private final HashMap arguments = new HashMap();

        private OpenWithRefer(@NonNull ScreenRefer refer) {
            // @NonNull is only an annotation, so this explicit check rejects null at construction
            // instead of letting it reach getArguments later.
            if (refer == null) {
                throw new IllegalArgumentException("Argument \"refer\" is marked as non-null but was passed a null value.");
            }
            arguments.put("refer", refer);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public OpenWithRefer setTabPosition(int tabPosition) {
            // Returns this for chaining, and a second call overwrites the first value. The call
            // mutates the object and so changes its hashCode; do not call it while the object is
            // used as a hash key.
            this.arguments.put("tabPosition", tabPosition);
            return this;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            OpenWithRefer that = (OpenWithRefer) object;
            if (arguments.containsKey("refer") != that.arguments.containsKey("refer")) {
                return false;
            }
            // The comparison is null-safe, though the constructor already guarantees refer is
            // non-null.
            if (getRefer() != null ? !getRefer().equals(that.getRefer()) : that.getRefer() != null) {
                return false;
            }
            // An instance with tabPosition explicitly set to 0 is not equal to one where it was
            // never set, even though getTabPosition returns 0 for both.
            if (arguments.containsKey("tabPosition") != that.arguments.containsKey("tabPosition")) {
                return false;
            }
            if (getTabPosition() != that.getTabPosition()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // An absent tabPosition hashes the same as 0. That keeps equal objects' hashes equal,
            // though some unequal pairs collide.
            result = 31 * result + (getRefer() != null ? getRefer().hashCode() : 0);
            result = 31 * result + getTabPosition();
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (arguments.containsKey("refer")) {
                ScreenRefer refer = (ScreenRefer) arguments.get("refer");
                // The branch is chosen by the declared ScreenRefer type. A Parcelable type is
                // stored with putParcelable, a Serializable type with putSerializable, and any
                // other type throws UnsupportedOperationException when arguments are built.
                if (Parcelable.class.isAssignableFrom(ScreenRefer.class) ||
                        refer == null) {
                    __outArguments.putParcelable("refer", (Parcelable) Parcelable.class.cast(refer));
                } else if (Serializable.class.isAssignableFrom(ScreenRefer.class)) {
                    __outArguments.putSerializable("refer", (Serializable) Serializable.class.cast(refer));
                } else {
                    throw new UnsupportedOperationException(ScreenRefer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("tabPosition")) {
                int tabPosition = (Integer) arguments.get("tabPosition");
                __outArguments.putInt("tabPosition", tabPosition);
            } else {
                // The default 0 is written explicitly, so the receiving side always finds
                // tabPosition in the Bundle.
                __outArguments.putInt("tabPosition", 0);
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            return R.id.openWithRefer;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ScreenRefer getRefer() {
            // Never null, because the constructor rejects a null refer and no setter replaces it.
            return (ScreenRefer) arguments.get("refer");
        }

        @SuppressWarnings("unchecked")
        public int getTabPosition() {
            // Falls back to 0 when setTabPosition was never called, matching the default written
            // by getArguments.
            return arguments.containsKey("tabPosition") ? (int) arguments.get("tabPosition") : 0;
        }

        @Override
        public String toString() {
            return "OpenWithRefer(actionId=" + getActionId() + "){"
                    + "refer=" + getRefer()
                    + ", tabPosition=" + getTabPosition()
                    + "}";
        }
    }
}
