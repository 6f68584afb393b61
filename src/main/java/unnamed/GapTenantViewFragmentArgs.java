/*
 * Holds two required int navigation arguments, idTenant and idFlat, read from a Bundle. Instances
 * come only from fromBundle, which throws if either key is missing, so both getters find a value.
 * Equality, hashCode and toString are built from the same two ints.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GapTenantViewFragmentArgs implements NavArgs {
  private final HashMap values = new HashMap();

  private GapTenantViewFragmentArgs() {
  }

  @NonNull
  public static GapTenantViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GapTenantViewFragmentArgs __result = new GapTenantViewFragmentArgs();
    bundle.setClassLoader(GapTenantViewFragmentArgs.class.getClassLoader());
    // A missing key throws IllegalArgumentException; a present key is read with getInt, which
    // returns 0 if the stored value is not an int.
    if (bundle.containsKey("idTenant")) {
      int idTenant;
      idTenant = bundle.getInt("idTenant");
      __result.values.put("idTenant", idTenant);
    } else {
      throw new IllegalArgumentException("Required argument \"idTenant\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("idFlat")) {
      int idFlat;
      idFlat = bundle.getInt("idFlat");
      __result.values.put("idFlat", idFlat);
    } else {
      throw new IllegalArgumentException("Required argument \"idFlat\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public int getIdFlat() {
    // Values sit boxed in a raw HashMap, so each getter unboxes them through the cast.
    return (int) values.get("idFlat");
  }

  public int getIdTenant() {
    return (int) values.get("idTenant");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    GapTenantViewFragmentArgs that = (GapTenantViewFragmentArgs) object;
    // For instances from fromBundle the presence checks always agree, because both keys are always
    // set.
    if (this.values.containsKey("idTenant") != that.values.containsKey("idTenant")) {
      return false;
    }
    if (getIdTenant() != that.getIdTenant()) {
      return false;
    }
    if (this.values.containsKey("idFlat") != that.values.containsKey("idFlat")) {
      return false;
    }
    if (getIdFlat() != that.getIdFlat()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: idTenant 2 and idFlat 5 give 31 * (31 + 2) + 5 = 1028.
    result = 31 * result + getIdTenant();
    result = 31 * result + getIdFlat();
    return result;
  }

  @Override
  public String toString() {
    return "GapTenantViewFragmentArgs{"
        + "idTenant=" + getIdTenant()
        + ", idFlat=" + getIdFlat()
        + "}";
  }
}
