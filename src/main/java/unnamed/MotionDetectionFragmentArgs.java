/*
 * Navigation arguments for the motion detection screen. fromBundle is the only way to build an
 * instance, and it requires a non-null String "cameraUid", stored in a map. equals, hashCode and
 * toString all go through getCameraUid.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MotionDetectionFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private MotionDetectionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MotionDetectionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MotionDetectionFragmentArgs __result = new MotionDetectionFragmentArgs();
    // The class loader is set on the bundle before any value is read from it.
    bundle.setClassLoader(MotionDetectionFragmentArgs.class.getClassLoader());
    // Two separate failures raise IllegalArgumentException: the key is absent, or the key is
    // present but holds null.
    if (bundle.containsKey("cameraUid")) {
      String cameraUid;
      cameraUid = bundle.getString("cameraUid");
      if (cameraUid == null) {
        throw new IllegalArgumentException("Argument \"cameraUid\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cameraUid", cameraUid);
    } else {
      throw new IllegalArgumentException("Required argument \"cameraUid\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MotionDetectionFragmentArgs that = (MotionDetectionFragmentArgs) object;
    // Compares whether the key is present before comparing values, so an absent key and a stored
    // null are told apart.
    if (arguments.containsKey("cameraUid") != that.arguments.containsKey("cameraUid")) {
      return false;
    }
    // Null-safe comparison: two null values count as equal.
    if (getCameraUid() != null ? !getCameraUid().equals(that.getCameraUid()) : that.getCameraUid() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "MotionDetectionFragmentArgs{"
        + "cameraUid=" + getCameraUid()
        + "}";
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // With a null uid the result is 31*1+0 = 31; otherwise it is 31 plus the uid's hash.
    result = 31 * result + (getCameraUid() != null ? getCameraUid().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCameraUid() {
    // The value can only be null if the key is missing, and fromBundle never allows that.
    return (String) arguments.get("cameraUid");
  }
}
