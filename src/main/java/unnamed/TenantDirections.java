/*
 * Navigation actions that leave the tenant screens. Two static factories create NavDirections
 * objects, each pairing a resource action id with an argument Bundle. One carries the tenant and
 * flat ids to replace the edit view; the other returns to the tenant list with a tabPosition that
 * defaults to 0. Each action keeps its arguments in a private map, and equals and hashCode use the
 * action id as well as the arguments.
 */
package unnamed;

import ru.quadenex.videocomfort.R;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class TenantDirections {
  @NonNull
  public static CloseEditAndReplaceTenantViewAction closeEditAndReplaceTenantView(int idTenant,
      int idFlat) {
    return new CloseEditAndReplaceTenantViewAction(idTenant, idFlat);
  }

  @NonNull
  public static CloseTenantViewAndReturnToTenantListAction closeTenantViewAndReturnToTenantList() {
    return new CloseTenantViewAndReturnToTenantListAction();
  }

  public static class CloseEditAndReplaceTenantViewAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Both ids are always stored here, so the getters never unbox a missing key.
     */
    private CloseEditAndReplaceTenantViewAction(int idTenant, int idFlat) {
      arguments.put("idTenant", idTenant);
      arguments.put("idFlat", idFlat);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Builds a new Bundle on every call, copying each stored id under the same key name the map
      // uses.
      Bundle __result = new Bundle();
      if (arguments.containsKey("idTenant")) {
        int idTenant = (int) arguments.get("idTenant");
        __result.putInt("idTenant", idTenant);
      }
      if (arguments.containsKey("idFlat")) {
        int idFlat = (int) arguments.get("idFlat");
        __result.putInt("idFlat", idFlat);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.closeEditAndReplaceTenantView;
    }

    @SuppressWarnings("unchecked")
    public int getIdTenant() {
      return (int) arguments.get("idTenant");
    }

    @SuppressWarnings("unchecked")
    public int getIdFlat() {
      return (int) arguments.get("idFlat");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Equality needs the same argument keys, the same id values and the same action id.
      CloseEditAndReplaceTenantViewAction that = (CloseEditAndReplaceTenantViewAction) object;
      if (arguments.containsKey("idTenant") != that.arguments.containsKey("idTenant")) {
        return false;
      }
      if (getIdTenant() != that.getIdTenant()) {
        return false;
      }
      if (arguments.containsKey("idFlat") != that.arguments.containsKey("idFlat")) {
        return false;
      }
      if (getIdFlat() != that.getIdFlat()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // With idTenant 4 and idFlat 7 this gives (31 + 4) x 31 + 7 = 1092, then 1092 x 31 plus the
      // action id.
      int result = 1;
      result = 31 * result + getIdTenant();
      result = 31 * result + getIdFlat();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // For those values this produces CloseEditAndReplaceTenantView(actionId=...){idTenant=4,
      // idFlat=7}, with the numeric action id in place of the dots.
      return "CloseEditAndReplaceTenantView(actionId=" + getActionId() + "){"
          + "idTenant=" + getIdTenant()
          + ", idFlat=" + getIdFlat()
          + "}";
    }
  }

  public static class CloseTenantViewAndReturnToTenantListAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Starts with an empty argument map, so each read below falls back to 0 when tabPosition is
     * absent.
     */
    private CloseTenantViewAndReturnToTenantListAction() {
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // tabPosition is always written, either the stored value or the default 0, so the
      // destination always receives it.
      if (arguments.containsKey("tabPosition")) {
        int tabPosition = (int) arguments.get("tabPosition");
        __result.putInt("tabPosition", tabPosition);
      } else {
        __result.putInt("tabPosition", 0);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.closeTenantViewAndReturnToTenantList;
    }

    @SuppressWarnings("unchecked")
    public int getTabPosition() {
      // A missing key gives the default 0 instead of unboxing null.
      if (!arguments.containsKey("tabPosition")) {
        return 0;
      }
      return (int) arguments.get("tabPosition");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      CloseTenantViewAndReturnToTenantListAction that = (CloseTenantViewAndReturnToTenantListAction) object;
      // Two actions whose maps both lack tabPosition pass this check and then compare their
      // default values of 0.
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

    @Override
    public int hashCode() {
      int result = 1;
      // With the default tabPosition 0 the result is 31 x 31 plus the action id, that is 961 plus
      // the id.
      result = 31 * result + getTabPosition();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "CloseTenantViewAndReturnToTenantList(actionId=" + getActionId() + "){"
          + "tabPosition=" + getTabPosition()
          + "}";
    }
  }
}
