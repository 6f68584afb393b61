/*
 * Builds the navigation actions leading away from the tenant view screen, one NavDirections class
 * per target. Each static factory wraps its parameters in a new action object that keeps them in a
 * raw HashMap keyed by argument name; navigation reads them back through getArguments as a Bundle
 * and getActionId as the action resource. equals, hashCode and toString work from the same map
 * through the typed getters, so two actions built with the same values compare equal and hash
 * alike.
 */
package unnamed;

import ru.quadenex.videocomfort.R;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class GapTenantViewFragmentDirections {
    @NonNull
    public static ActionToTenantEditFragment actionToTenantEditFragment(int tenantId, int faltId, @Nullable String phone, int flatNumber) {
        return new ActionToTenantEditFragment(tenantId, faltId, phone, flatNumber);
    }

    @NonNull
    public static ActionToGapKeyViewFragment actionToGapKeyViewFragment(int idKey, int idFlat, int flatNumber) {
        return new ActionToGapKeyViewFragment(idKey, idFlat, flatNumber);
    }

    /**
     * Takes no arguments; flatNumber can be added afterwards with setFlatNumber on the returned
     * object.
     */
    @NonNull
    public static ActionToGapKeyRegisterFragment actionToGapKeyRegisterFragment() {
        return new ActionToGapKeyRegisterFragment();
    }

    /**
     * Carries tenantId, faltId, phone and flatNumber for the tenant edit screen; the private
     * constructor means instances come only from actionToTenantEditFragment.
     */
    public static class ActionToTenantEditFragment implements NavDirections {
        /**
         * Raw map of boxed values keyed by argument name; each getter casts its entry back, so key
         * and type must match between put and get.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Every key is put, even when phone is null, so containsKey is true for all four
         * afterwards.
         */
        private ActionToTenantEditFragment(int tenantId, int faltId, @Nullable String phone, int flatNumber) {
            arguments.put("tenantId", tenantId);
            arguments.put("faltId", faltId);
            arguments.put("phone", phone);
            arguments.put("flatNumber", flatNumber);
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Exact class match, not instanceof, so a subclass instance never equals this one.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionToTenantEditFragment that = (ActionToTenantEditFragment) object;

            // Key presence is compared before each value, the pattern all three actions share;
            // here the constructor sets every key, so presence matches between any two instances.
            if (arguments.containsKey("tenantId") != that.arguments.containsKey("tenantId")) {
                return false;
            }
            if (getTenantId() != that.getTenantId()) {
                return false;
            }
            if (arguments.containsKey("faltId") != that.arguments.containsKey("faltId")) {
                return false;
            }
            if (getFaltId() != that.getFaltId()) {
                return false;
            }
            if (arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
                return false;
            }
            // Null-safe phone comparison: two null phones are equal, a null and a non-null phone
            // are not.
            if (getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null) {
                return false;
            }
            if (arguments.containsKey("flatNumber") != that.arguments.containsKey("flatNumber")) {
                return false;
            }
            if (getFlatNumber() != that.getFlatNumber()) {
                return false;
            }
            // The action id is a per-class constant, so this check cannot fail once the classes
            // match.
            if (getActionId() != that.getActionId()) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // 31-multiplier fold over the same fields equals compares, keeping equal objects at
            // equal hashes; for tenantId 1, faltId 2, null phone, flatNumber 3 it runs 1, 32, 994,
            // 30814, 955237 and ends at 29612347 plus the action id, wrapping on int overflow.
            int result = 1;
            result = 31 * result + getTenantId();
            result = 31 * result + getFaltId();
            result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
            result = 31 * result + getFlatNumber();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Debug text; the label names the action rather than the class.
            return "ActionGapTenantViewFragmentToTenantEditFragment(actionId=" + getActionId() + "){" +
                    "tenantId=" + getTenantId() +
                    ", faltId=" + getFaltId() +
                    ", phone=" + getPhone() +
                    ", flatNumber=" + getFlatNumber() +
                    "}";
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Each present entry is copied under the same key, ints with putInt and phone with
            // putString, so a null phone arrives as a null string in the Bundle.
            Bundle __result = new Bundle();
            if (arguments.containsKey("tenantId")) {
                int tenantId = (int) arguments.get("tenantId");
                __result.putInt("tenantId", tenantId);
            }
            if (arguments.containsKey("faltId")) {
                int faltId = (int) arguments.get("faltId");
                __result.putInt("faltId", faltId);
            }
            if (arguments.containsKey("phone")) {
                String phone = (String) arguments.get("phone");
                __result.putString("phone", phone);
            }
            if (arguments.containsKey("flatNumber")) {
                int flatNumber = (int) arguments.get("flatNumber");
                __result.putInt("flatNumber", flatNumber);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        public int getTenantId() {
            // The cast unboxes the stored Integer, which the constructor always provides.
            return (int) arguments.get("tenantId");
        }

        @SuppressWarnings("unchecked")
        public int getFaltId() {
            return (int) arguments.get("faltId");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getPhone() {
            // Returns null when the action was built with a null phone.
            return (String) arguments.get("phone");
        }

        @SuppressWarnings("unchecked")
        public int getFlatNumber() {
            return (int) arguments.get("flatNumber");
        }

        @Override
        public int getActionId() {
            // Fixed navigation action id for this target, compared in equals and folded into
            // hashCode.
            return R.id.actionToTenantEditFragment;
        }
    }

    /**
     * Carries idKey, idFlat and flatNumber for the key view screen; built only through
     * actionToGapKeyViewFragment and laid out like the tenant edit action.
     */
    public static class ActionToGapKeyViewFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * All three ints are always stored, so every getter finds its key.
         */
        private ActionToGapKeyViewFragment(int idKey, int idFlat, int flatNumber) {
            arguments.put("idKey", idKey);
            arguments.put("idFlat", idFlat);
            arguments.put("flatNumber", flatNumber);
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionToGapKeyViewFragment that = (ActionToGapKeyViewFragment) object;

            // Same presence-then-value order as the tenant edit action, but with no nullable field
            // every value check is a plain int comparison.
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
            // For idKey 5, idFlat 7, flatNumber 2 the fold runs 1, 36, 1123, 34815 and ends at
            // 1079265 plus the action id.
            int result = 1;
            result = 31 * result + getIdKey();
            result = 31 * result + getIdFlat();
            result = 31 * result + getFlatNumber();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGapTenantViewFragmentToGapKeyViewFragment(actionId=" + getActionId() + "){" +
                    "idKey=" + getIdKey() +
                    ", idFlat=" + getIdFlat() +
                    ", flatNumber=" + getFlatNumber() +
                    "}";
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Copies the three ints under their argument names; nothing is added for an absent
            // key.
            Bundle __result = new Bundle();
            if (arguments.containsKey("idKey")) {
                int idKey = (int) arguments.get("idKey");
                __result.putInt("idKey", idKey);
            }
            if (arguments.containsKey("idFlat")) {
                int idFlat = (int) arguments.get("idFlat");
                __result.putInt("idFlat", idFlat);
            }
            if (arguments.containsKey("flatNumber")) {
                int flatNumber = (int) arguments.get("flatNumber");
                __result.putInt("flatNumber", flatNumber);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        public int getIdKey() {
            return (int) arguments.get("idKey");
        }

        @SuppressWarnings("unchecked")
        public int getIdFlat() {
            return (int) arguments.get("idFlat");
        }

        @SuppressWarnings("unchecked")
        public int getFlatNumber() {
            return (int) arguments.get("flatNumber");
        }

        @Override
        public int getActionId() {
            return R.id.actionToGapKeyViewFragment;
        }
    }

    /**
     * Action to the key registration screen whose only argument, flatNumber, is optional and
     * starts unset.
     */
    public static class ActionToGapKeyRegisterFragment implements NavDirections {
        /**
         * Stays empty until setFlatNumber puts the flatNumber entry.
         */
        private final HashMap arguments = new HashMap();

        private ActionToGapKeyRegisterFragment() {
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionToGapKeyRegisterFragment that = (ActionToGapKeyRegisterFragment) object;

            // An unset action and one set explicitly to 0 differ here through the presence check,
            // though getFlatNumber returns 0 for both and their hashCodes match.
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
            // getFlatNumber supplies 0 when unset, so an unset action hashes to 31 times 31, that
            // is 961, plus the action id.
            int result = 1;
            result = 31 * result + getFlatNumber();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGapTenantViewFragmentToGapKeyRegisterFragment(actionId=" + getActionId() + "){" +
                    "flatNumber=" + getFlatNumber() +
                    "}";
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // flatNumber is always written, the stored value if set and otherwise 0, so the
            // receiving screen always finds the key.
            Bundle __result = new Bundle();
            if (arguments.containsKey("flatNumber")) {
                int flatNumber = (int) arguments.get("flatNumber");
                __result.putInt("flatNumber", flatNumber);
            } else {
                __result.putInt("flatNumber", 0);
            }
            return __result;
        }

        /**
         * Returns 0 until setFlatNumber is called, the same value getArguments sends.
         */
        @SuppressWarnings("unchecked")
        public int getFlatNumber() {
            return arguments.containsKey("flatNumber") ? (int) arguments.get("flatNumber") : 0;
        }

        @NonNull
        public ActionToGapKeyRegisterFragment setFlatNumber(int flatNumber) {
            this.arguments.put("flatNumber", flatNumber);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.actionToGapKeyRegisterFragment;
        }
    }
}
