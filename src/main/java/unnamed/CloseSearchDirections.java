/*
 * Builds navigation actions, one NavDirections class per action id. Each factory returns a new
 * action that keeps its arguments in a private map. Setters add entries, and getArguments turns
 * the map into a Bundle, filling defaults for missing keys. The tenant actions carry an int
 * tabPosition that defaults to 0, and the key actions carry a GapAccessMode viewMode that defaults
 * to MANAGE in the Bundle. equals and hashCode combine the argument values with the action id, and
 * equals also requires the same keys to be present.
 */
package unnamed;

import ru.quadenex.videocomfort.R;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ru.quadenex.videocomfort.permission.GapAccessMode;

public class CloseSearchDirections {
  /**
   * Each factory returns a fresh action with no arguments stored, so its getters report defaults
   * until a setter runs.
   */
  @NonNull
  public static CloseSearchAndReplaceTenantsAction closeSearchAndReplaceTenants() {
    return new CloseSearchAndReplaceTenantsAction();
  }

  @NonNull
  public static CloseSearchAndReplaceTenantsKeysAction closeSearchAndReplaceTenantsKeys() {
    return new CloseSearchAndReplaceTenantsKeysAction();
  }

  @NonNull
  public static CloseSearchAndRouteToKeysAction closeSearchAndRouteToKeys() {
    return new CloseSearchAndRouteToKeysAction();
  }

  /**
   * The action built here has no setter, so its tab position stays 0.
   */
  @NonNull
  public static CloseSearchAndRouteToTenantsAction closeSearchAndRouteToTenants() {
    return new CloseSearchAndRouteToTenantsAction();
  }

  @NonNull
  public static CloseSingleSearchAndRouteToKeysAction closeSingleSearchAndRouteToKeys() {
    return new CloseSingleSearchAndRouteToKeysAction();
  }

  @NonNull
  public static CloseSingleSearchAndRouteToTenantsAction closeSingleSearchAndRouteToTenants() {
    return new CloseSingleSearchAndRouteToTenantsAction();
  }

  /**
   * Action for the closeSearchAndReplaceTenants id, with one optional int argument, tabPosition,
   * that defaults to 0.
   */
  public static class CloseSearchAndReplaceTenantsAction implements NavDirections {
    /**
     * Holds only explicitly set arguments; a missing key is what triggers the defaults in the
     * getters and in getArguments.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the outer factory methods.
     */
    private CloseSearchAndReplaceTenantsAction() {
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      CloseSearchAndReplaceTenantsAction that = (CloseSearchAndReplaceTenantsAction) object;
      // Key presence is compared first. An action with tabPosition set to 0 is therefore not equal
      // to a fresh one, even though both report 0 and build the same Bundle.
      if (arguments.containsKey("tabPosition") != that.arguments.containsKey("tabPosition")) {
        return false;
      }
      if (getTabPosition() != that.getTabPosition()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // An unset position is still written, as 0, so the destination always finds the key.
      if (arguments.containsKey("tabPosition")) {
        // The cast back to int holds because only setTabPosition writes this key, and it always
        // stores a boxed int.
        int tabPosition = (int) arguments.get("tabPosition");
        __outBundle.putInt("tabPosition", tabPosition);
      } else {
        __outBundle.putInt("tabPosition", 0);
      }
      return __outBundle;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: tabPosition 2 gives 31 * (31 + 2) + actionId, which is 1023 + actionId. Key
      // presence is not hashed, so the set-to-0 and unset cases share a hash while equals tells
      // them apart.
      result = 31 * result + getTabPosition();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "CloseSearchAndReplaceTenantsFragment(actionId=" + getActionId() + "){" +
          "tabPosition=" + getTabPosition() +
          "}";
    }

    public int getTabPosition() {
      // Mirrors the Bundle default and returns 0 when the key was never set.
      return arguments.containsKey("tabPosition") ? (int) arguments.get("tabPosition") : 0;
    }

    @NonNull
    public CloseSearchAndReplaceTenantsAction setTabPosition(int tabPosition) {
      // Returns this so the call can chain off the factory, as in
      // closeSearchAndReplaceTenants().setTabPosition(1).
      this.arguments.put("tabPosition", tabPosition);
      return this;
    }

    @Override
    public int getActionId() {
      // The id comes from the app's resources, and both equals and hashCode include it.
      return R.id.closeSearchAndReplaceTenants;
    }
  }

  /**
   * Action for the closeSearchAndReplaceTenantsKeys id, with one optional GapAccessMode argument,
   * viewMode.
   */
  public static class CloseSearchAndReplaceTenantsKeysAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private CloseSearchAndReplaceTenantsKeysAction() {
    }

    @NonNull
    public CloseSearchAndReplaceTenantsKeysAction setViewMode(@NonNull GapAccessMode viewMode) {
      // The run-time check backs the @NonNull annotation, so this key is never stored with a null
      // value.
      if (viewMode == null) {
        throw new IllegalArgumentException("Argument \"viewMode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("viewMode", viewMode);
      return this;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      CloseSearchAndReplaceTenantsKeysAction that = (CloseSearchAndReplaceTenantsKeysAction) object;
      // As in the tabPosition actions, an unset viewMode and an explicit one are never equal, even
      // when the explicit value is MANAGE.
      if (arguments.containsKey("viewMode") != that.arguments.containsKey("viewMode")) {
        return false;
      }
      // Null-aware comparison: two nulls match, while null against a value does not.
      if (getViewMode() != null ? !getViewMode().equals(that.getViewMode()) : that.getViewMode() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("viewMode")) {
        GapAccessMode viewMode = (GapAccessMode) arguments.get("viewMode");
        // The Bundle form is chosen at run time: Parcelable if GapAccessMode implements it (or the
        // value is null), otherwise Serializable, otherwise an exception.
        if (Parcelable.class.isAssignableFrom(GapAccessMode.class) || viewMode == null) {
          __outBundle.putParcelable("viewMode", (Parcelable) Parcelable.class.cast(viewMode));
        } else if (Serializable.class.isAssignableFrom(GapAccessMode.class)) {
          __outBundle.putSerializable("viewMode", (Serializable) Serializable.class.cast(viewMode));
        } else {
          throw new UnsupportedOperationException(GapAccessMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // With no mode set, the Bundle still receives MANAGE, written as Serializable.
        __outBundle.putSerializable("viewMode", GapAccessMode.MANAGE);
      }
      return __outBundle;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // A null mode hashes as 0, so an unset action hashes to 31 + actionId.
      result = 31 * result + (getViewMode() != null ? getViewMode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "CloseSearchAndReplaceTenantsKeysFragment(actionId=" + getActionId() + "){" +
          "viewMode=" + getViewMode() +
          "}";
    }

    @NonNull
    public GapAccessMode getViewMode() {
      // No default applies here: before setViewMode this returns null, while getArguments supplies
      // MANAGE.
      return (GapAccessMode) arguments.get("viewMode");
    }

    @Override
    public int getActionId() {
      return R.id.closeSearchAndReplaceTenantsKeys;
    }
  }

  /**
   * Action for the closeSearchAndRouteToTenants id. It has no setter, so its map stays empty and
   * tabPosition is 0 for every instance.
   */
  public static class CloseSearchAndRouteToTenantsAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private CloseSearchAndRouteToTenantsAction() {
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      CloseSearchAndRouteToTenantsAction that = (CloseSearchAndRouteToTenantsAction) object;
      // With the map always empty, both presence checks are false and equality comes down to the
      // action id.
      if (arguments.containsKey("tabPosition") != that.arguments.containsKey("tabPosition")) {
        return false;
      }
      if (getTabPosition() != that.getTabPosition()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The key is never present here, so the Bundle always carries tabPosition 0.
      if (arguments.containsKey("tabPosition")) {
        int tabPosition = (int) arguments.get("tabPosition");
        __outBundle.putInt("tabPosition", tabPosition);
      } else {
        __outBundle.putInt("tabPosition", 0);
      }
      return __outBundle;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The hash is the same for every instance: 31 * 31 + actionId.
      result = 31 * result + getTabPosition();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "CloseSearchAndRouteToTenantsFragment(actionId=" + getActionId() + "){" +
          "tabPosition=" + getTabPosition() +
          "}";
    }

    public int getTabPosition() {
      return arguments.containsKey("tabPosition") ? (int) arguments.get("tabPosition") : 0;
    }

    @Override
    public int getActionId() {
      return R.id.closeSearchAndRouteToTenants;
    }
  }

  /**
   * Action for the closeSearchAndRouteToKeys id, with the same optional viewMode argument and
   * MANAGE default as the replace-keys action.
   */
  public static class CloseSearchAndRouteToKeysAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private CloseSearchAndRouteToKeysAction() {
    }

    @NonNull
    public CloseSearchAndRouteToKeysAction setViewMode(@NonNull GapAccessMode viewMode) {
      // Rejects null, so a stored viewMode is always non-null.
      if (viewMode == null) {
        throw new IllegalArgumentException("Argument \"viewMode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("viewMode", viewMode);
      return this;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      CloseSearchAndRouteToKeysAction that = (CloseSearchAndRouteToKeysAction) object;
      if (arguments.containsKey("viewMode") != that.arguments.containsKey("viewMode")) {
        return false;
      }
      if (getViewMode() != null ? !getViewMode().equals(that.getViewMode()) : that.getViewMode() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("viewMode")) {
        GapAccessMode viewMode = (GapAccessMode) arguments.get("viewMode");
        // Uses the same run-time choice between Parcelable and Serializable as the other key
        // actions.
        if (Parcelable.class.isAssignableFrom(GapAccessMode.class) || viewMode == null) {
          __outBundle.putParcelable("viewMode", (Parcelable) Parcelable.class.cast(viewMode));
        } else if (Serializable.class.isAssignableFrom(GapAccessMode.class)) {
          __outBundle.putSerializable("viewMode", (Serializable) Serializable.class.cast(viewMode));
        } else {
          throw new UnsupportedOperationException(GapAccessMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset mode still reaches the destination as MANAGE.
        __outBundle.putSerializable("viewMode", GapAccessMode.MANAGE);
      }
      return __outBundle;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getViewMode() != null ? getViewMode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "CloseSearchAndRouteToKeysFragment(actionId=" + getActionId() + "){" +
          "viewMode=" + getViewMode() +
          "}";
    }

    @NonNull
    public GapAccessMode getViewMode() {
      // Returns null until setViewMode has been called.
      return (GapAccessMode) arguments.get("viewMode");
    }

    @Override
    public int getActionId() {
      return R.id.closeSearchAndRouteToKeys;
    }
  }

  /**
   * Action for the closeSingleSearchAndRouteToTenants id. Like the route-to-tenants action, it has
   * no setter, so tabPosition is always 0.
   */
  public static class CloseSingleSearchAndRouteToTenantsAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private CloseSingleSearchAndRouteToTenantsAction() {
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      CloseSingleSearchAndRouteToTenantsAction that = (CloseSingleSearchAndRouteToTenantsAction) object;
      if (arguments.containsKey("tabPosition") != that.arguments.containsKey("tabPosition")) {
        return false;
      }
      if (getTabPosition() != that.getTabPosition()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("tabPosition")) {
        int tabPosition = (int) arguments.get("tabPosition");
        // Unreachable in practice, because nothing puts this key into the map.
        __outBundle.putInt("tabPosition", tabPosition);
      } else {
        __outBundle.putInt("tabPosition", 0);
      }
      return __outBundle;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getTabPosition();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "CloseSingleSearchAndRouteToTenantsFragment(actionId=" + getActionId() + "){" +
          "tabPosition=" + getTabPosition() +
          "}";
    }

    public int getTabPosition() {
      return arguments.containsKey("tabPosition") ? (int) arguments.get("tabPosition") : 0;
    }

    @Override
    public int getActionId() {
      return R.id.closeSingleSearchAndRouteToTenants;
    }
  }

  /**
   * Action for the closeSingleSearchAndRouteToKeys id, with an optional viewMode argument.
   */
  public static class CloseSingleSearchAndRouteToKeysAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private CloseSingleSearchAndRouteToKeysAction() {
    }

    @NonNull
    public CloseSingleSearchAndRouteToKeysAction setViewMode(@NonNull GapAccessMode viewMode) {
      // Null is refused here, so the only way to get a null mode is to leave it unset.
      if (viewMode == null) {
        throw new IllegalArgumentException("Argument \"viewMode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("viewMode", viewMode);
      return this;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      CloseSingleSearchAndRouteToKeysAction that = (CloseSingleSearchAndRouteToKeysAction) object;
      if (arguments.containsKey("viewMode") != that.arguments.containsKey("viewMode")) {
        return false;
      }
      if (getViewMode() != null ? !getViewMode().equals(that.getViewMode()) : that.getViewMode() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("viewMode")) {
        GapAccessMode viewMode = (GapAccessMode) arguments.get("viewMode");
        // The Bundle form is picked by checking GapAccessMode's interfaces at run time.
        if (Parcelable.class.isAssignableFrom(GapAccessMode.class) || viewMode == null) {
          __outBundle.putParcelable("viewMode", (Parcelable) Parcelable.class.cast(viewMode));
        } else if (Serializable.class.isAssignableFrom(GapAccessMode.class)) {
          __outBundle.putSerializable("viewMode", (Serializable) Serializable.class.cast(viewMode));
        } else {
          throw new UnsupportedOperationException(GapAccessMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // The MANAGE default appears only in the Bundle, not in getViewMode.
        __outBundle.putSerializable("viewMode", GapAccessMode.MANAGE);
      }
      return __outBundle;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getViewMode() != null ? getViewMode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "CloseSingleSearchAndRouteToKeysFragment(actionId=" + getActionId() + "){" +
          "viewMode=" + getViewMode() +
          "}";
    }

    @NonNull
    public GapAccessMode getViewMode() {
      return (GapAccessMode) arguments.get("viewMode");
    }

    @Override
    public int getActionId() {
      // The distinct id keeps this action unequal to the other key actions, even with the same
      // viewMode.
      return R.id.closeSingleSearchAndRouteToKeys;
    }
  }
}
