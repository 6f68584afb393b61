/*
 * Navigation arguments holder with one required String, cameraUid. Instances can only be built by
 * fromBundle, which fills a private map that the getter, equals, hashCode and toString read back.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CameraNotificationsSettingsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private CameraNotificationsSettingsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CameraNotificationsSettingsFragmentArgs fromBundle(
      @NonNull Bundle bundle) {
    CameraNotificationsSettingsFragmentArgs __result = new CameraNotificationsSettingsFragmentArgs();
    // Sets the class loader before any value is read, so that values stored in the bundle can be
    // unmarshalled with this app's classes.
    bundle.setClassLoader(CameraNotificationsSettingsFragmentArgs.class.getClassLoader());
    // Both a missing key and a key mapped to null are rejected with IllegalArgumentException,
    // since the argument has no default value.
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

  @Override
  @SuppressWarnings({"unchecked","BooleanMethodIsAlwaysInverted"})
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CameraNotificationsSettingsFragmentArgs that = (CameraNotificationsSettingsFragmentArgs) object;
    // Presence of the key is compared first; the value comparison that follows treats two nulls as
    // equal.
    if (arguments.containsKey("cameraUid") != that.arguments.containsKey("cameraUid")) {
      return false;
    }
    if (getCameraUid() != null ? !getCameraUid().equals(that.getCameraUid()) : that.getCameraUid() != null) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    return "CameraNotificationsSettingsFragmentArgs{"
        + "cameraUid=" + getCameraUid()
        + "}";
  }

  @Override
  @SuppressWarnings({"unchecked","SimplifiableIfStatement"})
  public int hashCode() {
    int result = 1;
    // Only cameraUid feeds the hash, so equal args hash equally; a null value contributes 0,
    // giving 31 * 1 + 0 = 31.
    result = 31 * result + (getCameraUid() != null ? getCameraUid().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
@NonNull
  public String getCameraUid() {
    return (String) arguments.get("cameraUid");
  }
}
