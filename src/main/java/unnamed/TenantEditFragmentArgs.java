/*
 * Holds four navigation arguments, tenantId, faltId, phone and flatNumber, read from a Bundle.
 * fromBundle is the only way to build one: it copies each key into a map and throws if any key is
 * absent. The getters read back from that map, and equals, hashCode and toString are all built
 * from those getters.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TenantEditFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. The ints are stored boxed, and the getters' casts unbox
   * them.
   */
  private final HashMap arguments = new HashMap();

  private TenantEditFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static TenantEditFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TenantEditFragmentArgs __result = new TenantEditFragmentArgs();
    bundle.setClassLoader(TenantEditFragmentArgs.class.getClassLoader());
    // All four keys are required and are checked in order, so a bundle holding only tenantId fails
    // with IllegalArgumentException at faltId.
    if (bundle.containsKey("tenantId")) {
      int tenantId;
      tenantId = bundle.getInt("tenantId");
      __result.arguments.put("tenantId", tenantId);
    } else {
      throw new IllegalArgumentException("Required argument \"tenantId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("faltId")) {
      int faltId;
      faltId = bundle.getInt("faltId");
      __result.arguments.put("faltId", faltId);
    } else {
      throw new IllegalArgumentException("Required argument \"faltId\" is missing and does not have an android:defaultValue");
    }
    // Only the key's presence is checked, so a phone key holding null is accepted, which is why
    // getPhone is Nullable.
    if (bundle.containsKey("phone")) {
      String phone;
      phone = bundle.getString("phone");
      __result.arguments.put("phone", phone);
    } else {
      throw new IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue");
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
  public int getTenantId() {
    // fromBundle always stores this key, so the cast unboxes a non-null Integer.
    return (int) arguments.get("tenantId");
  }

  @SuppressWarnings("unchecked")
  public int getFaltId() {
    return (int) arguments.get("faltId");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getPhone() {
    return (String) arguments.get("phone");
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
    TenantEditFragmentArgs that = (TenantEditFragmentArgs) object;
    // Key presence is compared before values. Instances from fromBundle always hold all four keys,
    // so for them only the value checks can fail.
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
    // Null-aware comparison: two null phones are equal, while a null and a non-null phone are not.
    if (getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null) {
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
    // 31-multiplier hash over the same fields equals compares, with a null phone counting as 0.
    // Example: all ints 0 and a null phone give 1, 31, 961, 29791 and then 923521.
    int result = 1;
    result = 31 * result + getTenantId();
    result = 31 * result + getFaltId();
    result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
    result = 31 * result + getFlatNumber();
    return result;
  }

  @Override
  public String toString() {
    return "TenantEditFragmentArgs{"
        + "tenantId=" + getTenantId()
        + ", faltId=" + getFaltId()
        + ", phone=" + getPhone()
        + ", flatNumber=" + getFlatNumber()
        + "}";
  }
}
