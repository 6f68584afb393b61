/*
 * Navigation directions for the to_create_clip action, carrying the chosen camera's uid as the
 * string argument "cameraUid". toCreateClip builds an instance, and the navigation component reads
 * getActionId and getArguments to perform the move. equals, hashCode and toString work on the same
 * argument map and action id, so two directions for the same camera compare equal.
 */
package ru.quadenex.videocomfort.mycameras;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ru.quadenex.videocomfort.R;

public class CreateClipDirections {
  @NonNull
  public static ToCreateClipArguments toCreateClip(@NonNull String cameraUid) {
    return new ToCreateClipArguments(cameraUid);
  }

  public static class ToCreateClipArguments implements NavDirections {
    /**
     * Raw map keyed by argument name; the only key ever stored is cameraUid, which the constructor
     * puts.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToCreateClipArguments(@NonNull String cameraUid) {
        // The annotation alone does not stop a null at runtime, so a null uid fails here with an
        // explicit message.
        if (cameraUid == null) {
          throw new IllegalArgumentException("Argument \"cameraUid\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("cameraUid", cameraUid);
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always present after construction, so the bundle always carries cameraUid.
      if (arguments.containsKey("cameraUid")) {
        String cameraUid = (String) arguments.get("cameraUid");
        __result.putString("cameraUid", cameraUid);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.to_create_clip;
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
      ToCreateClipArguments that = (ToCreateClipArguments) object;
      // Two instances are equal only when they agree on key presence, compare equal on the uid
      // string, and share the action id.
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
      return "ToCreateClip(actionId="
          + getActionId()
          + "){"
          + "cameraUid="
          + getCameraUid()
          + "}";
    }
  }
}
