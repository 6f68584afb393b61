/*
 * Navigation arguments for a screen that needs a cameraUid string. fromBundle rebuilds them from a
 * Bundle and throws IllegalArgumentException when the key is absent or its value is null. Builder
 * creates them in code with the same non-null rule. toBundle writes the uid back under the same
 * key. equals and hashCode depend only on cameraUid.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CreateClipFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private CreateClipFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CreateClipFragmentArgs(HashMap argumentsMap) {
    // Copies the Builder's entries into this instance's own map.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CreateClipFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CreateClipFragmentArgs __result = new CreateClipFragmentArgs();
    // Setting the app's class loader lets any parcelled values in the bundle unmarshal with
    // classes from this app.
    bundle.setClassLoader(CreateClipFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("cameraUid")) {
      String cameraUid;
      cameraUid = bundle.getString("cameraUid");
      // A key that is present but holds null is rejected with a different message from a missing
      // key.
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
  @NonNull
  public String getCameraUid() {
    return (String) arguments.get("cameraUid");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("cameraUid")) {
      String cameraUid = (String) arguments.get("cameraUid");
      __outBundle.putString("cameraUid", cameraUid);
    }
    return __outBundle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }

    CreateClipFragmentArgs that = (CreateClipFragmentArgs) object;
    if (arguments.containsKey("cameraUid") != that.arguments.containsKey("cameraUid")) {
      return false;
    }
    if (getCameraUid() != null ? !getCameraUid().equals(that.getCameraUid()) : that.getCameraUid() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The result is 31 + uidHash, for example 41 for a uid whose hash is 10.
    result = 31 * result + (getCameraUid() != null ? getCameraUid().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CreateClipFragmentArgs{"
        + "cameraUid=" + getCameraUid()
        + "}";
  }

  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull String cameraUid) {
      if (cameraUid == null) {
        throw new IllegalArgumentException("Argument \"cameraUid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cameraUid", cameraUid);
    }

    @NonNull
    public CreateClipFragmentArgs build() {
      CreateClipFragmentArgs result = new CreateClipFragmentArgs(arguments);
      return result;
    }
  }
}
