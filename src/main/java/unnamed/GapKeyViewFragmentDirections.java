/*
 * Builds the navigation action from the gap key view to the gap key edit screen, carrying three
 * integer arguments. The static factory creates a ToGapKeyEditAction whose map holds the
 * arguments. getArguments copies them into a Bundle for the navigation library, and equals,
 * hashCode and toString compare or print them along with the fixed action id.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ru.quadenex.videocomfort.R;

import java.util.HashMap;

public class GapKeyViewFragmentDirections {
    @NonNull
    public static ToGapKeyEditAction toGapKeyEdit(int idKey, int idFlat, int flatNumber) {
        return new ToGapKeyEditAction(idKey, idFlat, flatNumber);
    }

    public static class ToGapKeyEditAction implements NavDirections {
        @SuppressWarnings({"unchecked", "rawtypes"})
        private final HashMap arguments = new HashMap();

        private ToGapKeyEditAction(int idKey, int idFlat, int flatNumber) {
            this.arguments.put("idKey", idKey);
            this.arguments.put("idFlat", idFlat);
            this.arguments.put("flatNumber", flatNumber);
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ToGapKeyEditAction that = (ToGapKeyEditAction) o;
            // For each argument, key presence and then value are compared; because the constructor
            // fills every key, only the values can differ between two instances.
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
            // The action id is the same for every instance, so this check only confirms what the
            // class comparison already established.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Folds the four ints with multiplier 31, letting overflow wrap; idKey 1, idFlat 2 and
            // flatNumber 3 give 32, 994, 30817, then 955327 plus the action id.
            int result = 1;
            result = 31 * result + getIdKey();
            result = 31 * result + getIdFlat();
            result = 31 * result + getFlatNumber();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGapKeyViewFragmentToGapKeyEditFragment(actionId=" + getActionId() + "){" +
                    "idKey=" + getIdKey() +
                    ", idFlat=" + getIdFlat() +
                    ", flatNumber=" + getFlatNumber() +
                    '}';
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // Each present argument is copied into a new Bundle as an int under the same key it
            // has in the map.
            Bundle bundle = new Bundle();
            if (arguments.containsKey("idKey")) {
                int idKey = (Integer) arguments.get("idKey");
                bundle.putInt("idKey", idKey);
            }
            if (arguments.containsKey("idFlat")) {
                int idFlat = (Integer) arguments.get("idFlat");
                bundle.putInt("idFlat", idFlat);
            }
            if (arguments.containsKey("flatNumber")) {
                int flatNumber = (Integer) arguments.get("flatNumber");
                bundle.putInt("flatNumber", flatNumber);
            }
            return bundle;
        }

        public int getIdKey() {
            // Unboxing would throw if the key were missing, which the constructor rules out; the
            // two getters below work the same way.
            return (Integer) arguments.get("idKey");
        }

        public int getIdFlat() {
            return (Integer) arguments.get("idFlat");
        }

        public int getFlatNumber() {
            return (Integer) arguments.get("flatNumber");
        }

        @Override
        public int getActionId() {
            // A fixed id, so the same action is returned for every set of arguments.
            return R.id.action_gapKeyViewFragment_to_gapKeyEditFragment;
        }
    }
}
