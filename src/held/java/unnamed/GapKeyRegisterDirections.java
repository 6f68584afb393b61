/*
 * Builds the navigation action from the key-register screen to the key-view screen, carrying three
 * int arguments. The static factory stores idKey, idFlat and flatNumber in a raw HashMap.
 * getArguments copies them into a Bundle under the same names for the navigation component, and
 * the getters, equals, hashCode and toString read them back from that map. The action id comes
 * from the generated R resource.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class GapKeyRegisterDirections {
  @NonNull
  public static ActionGapKeyRegisterFragmentToGapKeyViewFragment actionGapKeyRegisterToGapKeyView(
          int idKey, int idFlat, int flatNumber) {
    return new ActionGapKeyRegisterFragmentToGapKeyViewFragment(idKey, idFlat, flatNumber);
  }

  public static class ActionGapKeyRegisterFragmentToGapKeyViewFragment implements NavDirections {
    /**
     * Raw map keyed by argument name whose values are boxed Integers, which the getters cast back
     * to int. The constructor puts all three keys, so for instances built here every containsKey
     * check below is true.
     */
    private final HashMap arguments = new HashMap();

    private ActionGapKeyRegisterFragmentToGapKeyViewFragment(int idKey, int idFlat, int flatNumber) {
      arguments.put("idKey", idKey);
      arguments.put("idFlat", idFlat);
      arguments.put("flatNumber", flatNumber);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, with one int entry for each key present in the map.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("idKey")) {
        int idKey = (int) arguments.get("idKey");
        __outArguments.putInt("idKey", idKey);
      }
      if (arguments.containsKey("idFlat")) {
        int idFlat = (int) arguments.get("idFlat");
        __outArguments.putInt("idFlat", idFlat);
      }
      if (arguments.containsKey("flatNumber")) {
        int flatNumber = (int) arguments.get("flatNumber");
        __outArguments.putInt("flatNumber", flatNumber);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_gapKeyRegister_to_gapKeyView;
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
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionGapKeyRegisterFragmentToGapKeyViewFragment that = (ActionGapKeyRegisterFragmentToGapKeyViewFragment) object;
      // Checks that a key is present in both maps before its value is compared, so the getters are
      // only unboxed when both sides have it.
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
      // Uses a 31-multiplier hash over the same values equals compares. For example, idKey 5 with
      // idFlat and flatNumber 0 gives 36, then 1116, then 34596, then 1072476 plus the action id,
      // wrapping as int arithmetic.
      result = 31 * result + getIdKey();
      result = 31 * result + getIdFlat();
      result = 31 * result + getFlatNumber();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGapKeyRegisterFragmentToGapKeyViewFragment(actionId=" + getActionId() + "){"
          + "idKey=" + getIdKey()
          + ", idFlat=" + getIdFlat()
          + ", flatNumber=" + getFlatNumber()
          + "}";
    }
  }
}
