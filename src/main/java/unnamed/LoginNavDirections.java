/*
 * Describes the navigation action to the auth screen, with optional login, password and autologin
 * arguments. toAuthFragment returns a direction with no arguments set, the chained setters store
 * values in a map, and getArguments turns that map into a Bundle with defaults for absent keys.
 * equals, hashCode and toString read the values back through the getters.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ru.quadenex.videocomfort.R;

import java.util.HashMap;

public class LoginNavDirections {
  @NonNull
  public static ToAuthFragmentDirection toAuthFragment() {
    return new ToAuthFragmentDirection();
  }

  @SuppressWarnings("unchecked")
  public static class ToAuthFragmentDirection implements NavDirections {
    /**
     * Raw map keyed by argument name; whether a key is present records whether its setter was
     * called, and equals compares that presence.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from toAuthFragment.
     */
    private ToAuthFragmentDirection() {
    }

    @NonNull
    public ToAuthFragmentDirection setAutologin(boolean autologin) {
      this.arguments.put("autologin", autologin);
      return this;
    }

    @NonNull
    public ToAuthFragmentDirection setLogin(@Nullable String login) {
      // A null value is stored and the key becomes present, so a login explicitly set to null is
      // distinct from one that was never set.
      this.arguments.put("login", login);
      return this;
    }

    @NonNull
    public ToAuthFragmentDirection setPassword(@Nullable String password) {
      this.arguments.put("password", password);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Absent keys become an empty string or false, so the Bundle always has all three keys; a
      // login explicitly set to null is written as null, not as an empty string.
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
      // Action id R.id.action_to_auth_fragment, pinned in public.xml; equals and hashCode include it.
      return R.id.action_to_auth_fragment;
    }

    public boolean isAutologin() {
      // An unset autologin reads as false, matching the default in getArguments.
      return arguments.containsKey("autologin") && (boolean) arguments.get("autologin");
    }

    @SuppressWarnings("ConstantConditions")
    @Nullable
    public String getLogin() {
      // Unlike getArguments, this returns null rather than an empty string when login was never
      // set.
      return (String) arguments.get("login");
    }

    @SuppressWarnings("ConstantConditions")
    @Nullable
    public String getPassword() {
      return (String) arguments.get("password");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ToAuthFragmentDirection that = (ToAuthFragmentDirection) object;
      // Presence is compared before value, so a direction with login set to null is not equal to
      // one where login was never set, even though both getters return null.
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
      if (isAutologin() != that.isAutologin()) {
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
      // hashCode ignores key presence, so those two directions hash alike, which equals allows
      // because unequal objects may share a hash.
      result = 31 * result + (getLogin() != null ? getLogin().hashCode() : 0);
      result = 31 * result + (getPassword() != null ? getPassword().hashCode() : 0);
      result = 31 * result + (isAutologin() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToAuthFragment(actionId=" + getActionId() + "){"
          + "login=" + getLogin()
          + ", password=" + getPassword()
          + ", autologin=" + isAutologin()
          + "}";
    }
  }
}
