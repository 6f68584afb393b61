/*
 * Navigation directions for the move from the environment list to the auth screen. The factory
 * returns an action whose optional arguments live in a map, and setters add login and password.
 * getArguments turns the map into a Bundle with defaults for absent keys, and equals, hashCode and
 * toString work from the getters plus the action id.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ru.quadenex.videocomfort.R;

import java.util.HashMap;

@SuppressWarnings("unchecked")
public class EnvironmentListFragmentDirections {
  @NonNull
  public static ActionEnvironmentListFragmentToAuthFragment actionEnvironmentListFragmentToAuthFragment() {
    return new ActionEnvironmentListFragmentToAuthFragment();
  }

  public static class ActionEnvironmentListFragmentToAuthFragment implements NavDirections {
    /**
     * A key that is present with a null value differs from an absent key: getArguments and equals
     * treat the two cases apart.
     */
    private final HashMap arguments = new HashMap();

    private ActionEnvironmentListFragmentToAuthFragment() {
    }

    @NonNull
    public ActionEnvironmentListFragmentToAuthFragment setLogin(@Nullable String login) {
      this.arguments.put("login", login);
      return this;
    }

    @NonNull
    public ActionEnvironmentListFragmentToAuthFragment setPassword(
        @Nullable String password) {
      this.arguments.put("password", password);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Example: never calling setLogin puts an empty string in the Bundle, while setLogin(null)
      // puts null.
      if (arguments.containsKey("login")) {
        String login = (String) arguments.get("login");
        __result.putString("login", login);
      } else {
        __result.putString("login", "");
      }
      if (arguments.containsKey("password")) {
        String password = (String) arguments.get("password");
        __result.putString("password", password);
      } else {
        __result.putString("password", "");
      }
      // Without an autologin entry the Bundle gets false, the same value getAutologin reports.
      if (arguments.containsKey("autologin")) {
        boolean autologin = (boolean) arguments.get("autologin");
        __result.putBoolean("autologin", autologin);
      } else {
        __result.putBoolean("autologin", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_environmentListFragment_to_authFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEnvironmentListFragmentToAuthFragment that = (ActionEnvironmentListFragmentToAuthFragment) object;
      // Key presence is checked before values because the getters return null both for an absent
      // key and for a stored null.
      if (arguments.containsKey("login") != that.arguments.containsKey("login")) {
        return false;
      }
      if (getLogin() != null ? !getLogin().equals(that.getLogin()) : that.getLogin() != null) {
        return false;
      }
      if (arguments.containsKey("password") != that.arguments.containsKey("password")) {
        return false;
      }
      if (getPassword() != null ? !getPassword().equals(that.getPassword()) : that.getPassword() != null) {
        return false;
      }
      if (arguments.containsKey("autologin") != that.arguments.containsKey("autologin")) {
        return false;
      }
      if (getAutologin() != that.getAutologin()) {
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
      // Only values are hashed, so two actions that differ only in key presence, such as unset
      // login versus setLogin(null), hash alike yet are unequal, which the hashCode contract
      // allows.
      result = 31 * result + (getLogin() != null ? getLogin().hashCode() : 0);
      result = 31 * result + (getPassword() != null ? getPassword().hashCode() : 0);
      result = 31 * result + (getAutologin() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEnvironmentListFragmentToAuthFragment(actionId=" + getActionId() + "){"
          + "login=" + getLogin()
          + ", password=" + getPassword()
          + ", autologin=" + getAutologin()
          + "}";
    }

    @Nullable
    public String getLogin() {
      return (String) arguments.get("login");
    }

    @Nullable
    public String getPassword() {
      return (String) arguments.get("password");
    }

    public boolean getAutologin() {
      // The containsKey check keeps an absent key from reaching the boolean cast and reads it as
      // false.
      return arguments.containsKey("autologin") && (boolean) arguments.get("autologin");
    }
  }
}
