/*
 * Carries the log-in screen's three arguments as an immutable value. It is read from a Bundle with
 * fallbacks for missing keys and written back under the same keys, and the Builder makes one in
 * code with the same defaults.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

/**
 * Arguments of the log-in screen (AuthFragment): login, password and autologin, under the keys the
 * directions to it use ("login", "password", "autologin"; see LoginNavDirections and
 * EnvironmentListFragmentDirections). MainActivity builds it for the `action/login` deep link;
 * AuthFragment reads it with navArgs.
 */
public class AuthArgs implements NavArgs {

    @Nullable
    private final String login;
    @Nullable
    private final String password;
    private final boolean autoLogin;

    private AuthArgs(@Nullable String login, @Nullable String password, boolean autoLogin) {
        this.login = login;
        this.password = password;
        this.autoLogin = autoLogin;
    }

    /** Missing keys (or no bundle) read as "" (login, password) and false (autologin). */
    @NonNull
    public static AuthArgs fromBundle(@Nullable Bundle bundle) {
        if (bundle == null) {
            return new AuthArgs("", "", false);
        }
        // The class loader is set before any read, so the bundle unparcels with this app's loader.
        bundle.setClassLoader(AuthArgs.class.getClassLoader());
        // A key that is present but holds null yields null, not "": containsKey is true, so
        // getString's null passes through, and only an absent key gives the fallback.
        return new AuthArgs(
                bundle.containsKey("login") ? bundle.getString("login") : "",
                bundle.containsKey("password") ? bundle.getString("password") : "",
                bundle.getBoolean("autologin", false));
    }

    @Nullable
    public String getLogin() {
        return login;
    }

    @Nullable
    public String getPassword() {
        return password;
    }

    public boolean getAutoLogin() {
        return autoLogin;
    }

    @NonNull
    public Bundle toBundle() {
        Bundle result = new Bundle();
        // All three keys are written, null values included, so fromBundle of this bundle finds
        // each key and returns an equal AuthArgs.
        result.putString("login", login);
        result.putString("password", password);
        result.putBoolean("autologin", autoLogin);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AuthArgs)) return false;
        AuthArgs that = (AuthArgs) o;
        return autoLogin == that.autoLogin
                && (login == null ? that.login == null : login.equals(that.login))
                && (password == null ? that.password == null : password.equals(that.password));
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0, matching equals, which treats two nulls as equal; e.g. login
        // null, password "" and autologin true give 31*(31*0+0)+1 = 1.
        int result = login != null ? login.hashCode() : 0;
        result = 31 * result + (password != null ? password.hashCode() : 0);
        return 31 * result + (autoLogin ? 1 : 0);
    }

    @Override
    public String toString() {
        // The password is left out of the string.
        return "AuthArgs{login=" + login + ", autologin=" + autoLogin + "}";
    }

    public static class Builder {
        /**
         * The builder starts from "" and false, the same values fromBundle uses for a null bundle;
         * a null set later is kept as null.
         */
        private String login = "";
        private String password = "";
        private boolean autoLogin;

        @NonNull
        public Builder setLogin(@Nullable String login) {
            this.login = login;
            return this;
        }

        @NonNull
        public Builder setPassword(@Nullable String password) {
            this.password = password;
            return this;
        }

        @NonNull
        public Builder setAutoLogin(boolean autoLogin) {
            this.autoLogin = autoLogin;
            return this;
        }

        @NonNull
        public AuthArgs build() {
            return new AuthArgs(login, password, autoLogin);
        }
    }
}
