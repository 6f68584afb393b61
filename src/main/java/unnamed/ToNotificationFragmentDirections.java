/*
 * Builds navigation directions: one action to a notification fragment carrying a required
 * cameraUid string, and one action to the default destination with no arguments. The cameraUid
 * direction keeps its argument in a map, rebuilds a Bundle from it on each getArguments call, and
 * bases equals and hashCode on the argument and the action id.
 */
package unnamed;

import android.os.Bundle;
import ru.quadenex.videocomfort.R;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ToNotificationFragmentDirections {
  @NonNull
  public static ToNotificationFragment actionToNotificationFragment(@NonNull String cameraUid) {
    return new ToNotificationFragment(cameraUid);
  }

  @NonNull
  public static NavDirections actionToDefault() {
    return new ActionOnlyNavDirections(R.id.action_to_default);
  }

  public static class ToNotificationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToNotificationFragment(@NonNull String cameraUid) {
      // The NonNull annotation does not stop a null by itself, so a null is rejected here before
      // it can reach the bundle.
      if (cameraUid == null) {
        throw new IllegalArgumentException("Argument \"cameraUid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cameraUid", cameraUid);
    }

    @Override
    public int getActionId() {
      return R.id.to_notification_fragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // A new Bundle is built on every call. The constructor always stores cameraUid, so the
      // bundle always holds it.
      if (this.arguments.containsKey("cameraUid")) {
        String cameraUid = (String) this.arguments.get("cameraUid");
        __outBundle.putString("cameraUid", cameraUid);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCameraUid() {
      return (String) arguments.get("cameraUid");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToNotificationFragment that = (ToNotificationFragment) object;
      if (arguments.containsKey("cameraUid") != that.arguments.containsKey("cameraUid")) {
        return false;
      }
      if (getCameraUid() != null ? !getCameraUid().equals(that.getCameraUid()) : that.getCameraUid() != null) {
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
      // Combines the camera hash and the action id with the 31 multiplier, over the same values
      // equals compares.
      result = 31 * result + (getCameraUid() != null ? getCameraUid().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToNotificationFragment(actionId=" + getActionId() + "){"
          + "cameraUid=" + getCameraUid()
          + "}";
    }
  }
}
