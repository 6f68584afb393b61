/*
 * Navigation actions that carry a required cameraUid string. Each factory method builds a
 * NavDirections object that stores the uid in a raw HashMap and reports a fixed action id from
 * R.id. getArguments copies the uid into a new Bundle for the navigation component. equals and
 * hashCode depend on the uid and the action id, so two directions with the same uid compare equal.
 */
package unnamed;

import android.os.Bundle;
import ru.quadenex.videocomfort.R;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class CameraDirections {
  @NonNull
  public static ToLineCrossingDirections toLineCrossingFragment(@NonNull String cameraUid) {
    return new ToLineCrossingDirections(cameraUid);
  }

  @NonNull
  public static ToMotionDetectionDirections toMotionDetection(@NonNull String cameraUid) {
    return new ToMotionDetectionDirections(cameraUid);
  }

  public static class ToLineCrossingDirections implements NavDirections {
    /**
     * The constructor always puts cameraUid here, so containsKey is true for every instance
     * created through the factory methods.
     */
    private final HashMap arguments = new HashMap();

    private ToLineCrossingDirections(@NonNull String cameraUid) {
      // The annotation alone does not stop a null, so the check throws IllegalArgumentException
      // before anything is stored.
      if (cameraUid == null) {
        throw new IllegalArgumentException("Argument \"cameraUid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cameraUid", cameraUid);
    }

    @Override
    public int getActionId() {
      return R.id.to_lineCrossingFragment;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so changes a caller makes to it do not affect this
      // object.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("cameraUid")) {
        String cameraUid = (String) arguments.get("cameraUid");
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

      ToLineCrossingDirections that = (ToLineCrossingDirections) object;
      if (arguments.containsKey("cameraUid") != that.arguments.containsKey("cameraUid")) {
        return false;
      }
      // Compares uid values with equals, and treats two null uids as equal.
      if (getCameraUid() != null ? !getCameraUid().equals(that.getCameraUid()) : that.getCameraUid() != null) {
        return false;
      }
      // The action id is fixed per class, so after the getClass check this comparison always
      // holds.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The result works out to 961 + 31 * uidHash + actionId, computed with int overflow
      // wrapping. For uid hash 10 and action id 5, that gives 31 * (31 + 10) + 5 = 1276.
      result = 31 * result + (getCameraUid() != null ? getCameraUid().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToLineCrossingFragment(actionId=" + getActionId() + "){"
          + "cameraUid=" + getCameraUid()
          + "}";
    }
  }

  public static class ToMotionDetectionDirections implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The same null check and storage as ToLineCrossingDirections apply here, but the action id is
     * to_motion_detection.
     */
    private ToMotionDetectionDirections(@NonNull String cameraUid) {
      if (cameraUid == null) {
        throw new IllegalArgumentException("Argument \"cameraUid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cameraUid", cameraUid);
    }

    @Override
    public int getActionId() {
      return R.id.to_motion_detection;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("cameraUid")) {
        String cameraUid = (String) arguments.get("cameraUid");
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

      ToMotionDetectionDirections that = (ToMotionDetectionDirections) object;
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
      result = 31 * result + (getCameraUid() != null ? getCameraUid().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToMotionDetection(actionId=" + getActionId() + "){"
          + "cameraUid=" + getCameraUid()
          + "}";
    }
  }
}
