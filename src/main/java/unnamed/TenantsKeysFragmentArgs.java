/*
 * Holds a fragment's navigation arguments in a map under the key viewMode. fromBundle is the only
 * way to build an instance, since the constructor is private. It always stores a viewMode, taken
 * from the Bundle or defaulted to GapAccessMode.MANAGE, and getViewMode, equals, hashCode and
 * toString all read that entry.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.quadenex.videocomfort.permission.GapAccessMode;

public class TenantsKeysFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private TenantsKeysFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TenantsKeysFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TenantsKeysFragmentArgs __result = new TenantsKeysFragmentArgs();
    // Lets the Bundle use this class's loader when it rebuilds the stored GapAccessMode.
    bundle.setClassLoader(TenantsKeysFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("viewMode")) {
      // The check is on the class, not the value: if GapAccessMode is neither Parcelable nor
      // Serializable, every bundle holding viewMode is rejected.
      if (Parcelable.class.isAssignableFrom(GapAccessMode.class) || Serializable.class.isAssignableFrom(GapAccessMode.class)) {
        GapAccessMode viewMode = (GapAccessMode) bundle.get("viewMode");
        // A key that is present with a null value is an error, while an absent key falls back to
        // MANAGE.
        if (viewMode == null) {
          throw new IllegalArgumentException("Argument \"viewMode\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("viewMode", viewMode);
      } else {
        throw new UnsupportedOperationException(GapAccessMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.arguments.put("viewMode", GapAccessMode.MANAGE);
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
    TenantsKeysFragmentArgs that = (TenantsKeysFragmentArgs) object;
    // fromBundle always stores viewMode, so this test always passes and equality comes down to the
    // viewMode comparison.
    if (arguments.containsKey("viewMode") != that.arguments.containsKey("viewMode")) {
      return false;
    }
    if (getViewMode() != null ? !getViewMode().equals(that.getViewMode()) : that.getViewMode() != null) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    return "TenantsKeysFragmentArgs{"
        + "viewMode=" + getViewMode()
        + "}";
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public GapAccessMode getViewMode() {
    return (GapAccessMode) arguments.get("viewMode");
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getViewMode() != null ? getViewMode().hashCode() : 0);
    return result;
  }
}
