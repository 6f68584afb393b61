/*
 * Navigation arguments for a key-edit screen. fromBundle requires the int entries idKey, idFlat
 * and flatNumber, stores them boxed in a map, and the getters unbox them. The constructor is
 * private and fromBundle either stores all three or throws, so every instance holds all three
 * keys.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GapKeyEditFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private GapKeyEditFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static GapKeyEditFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GapKeyEditFragmentArgs __result = new GapKeyEditFragmentArgs();
    bundle.setClassLoader(GapKeyEditFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("idKey")) {
      int idKey;
      idKey = bundle.getInt("idKey");
      __result.arguments.put("idKey", idKey);
    } else {
      throw new IllegalArgumentException("Required argument \"idKey\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("idFlat")) {
      int idFlat;
      idFlat = bundle.getInt("idFlat");
      __result.arguments.put("idFlat", idFlat);
    } else {
      throw new IllegalArgumentException("Required argument \"idFlat\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("flatNumber")) {
      int flatNumber;
      flatNumber = bundle.getInt("flatNumber");
      __result.arguments.put("flatNumber", flatNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"flatNumber\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getIdKey() {
    // Unboxes the Integer stored by fromBundle.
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
    GapKeyEditFragmentArgs that = (GapKeyEditFragmentArgs) object;
    // Two instances are equal when all three arguments are present in the same way and have the
    // same values.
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
    return true;
  }

  @Override
  public int hashCode() {
    // Standard 31-based combination: idKey 1, idFlat 2 and flatNumber 3 give ((31 + 1) x 31 + 2) x
    // 31 + 3 = 30817.
    int result = 1;
    result = 31 * result + getIdKey();
    result = 31 * result + getIdFlat();
    result = 31 * result + getFlatNumber();
    return result;
  }

  @Override
  public String toString() {
    // For those values this produces GapKeyEditFragmentArgs{idKey=1, idFlat=2, flatNumber=3}.
    return "GapKeyEditFragmentArgs{"
        + "idKey=" + getIdKey()
        + ", idFlat=" + getIdFlat()
        + ", flatNumber=" + getFlatNumber()
        + "}";
  }
}
