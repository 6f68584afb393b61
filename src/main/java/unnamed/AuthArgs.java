package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Arguments of the login screen: the fields to fill in and whether to log in at once. The keys
 * are those of LoginNavDirections.
 */
public class AuthArgs {
    private static final String AUTOLOGIN = "autologin";
    private static final String LOGIN = "login";
    private static final String PASSWORD = "password";

    private final boolean autoLogin;
    @NonNull
    private final String login;
    @NonNull
    private final String password;

    private AuthArgs(boolean autoLogin, @Nullable String login, @Nullable String password) {
        this.autoLogin = autoLogin;
        this.login = login != null ? login : "";
        this.password = password != null ? password : "";
    }

    @NonNull
    public static AuthArgs fromBundle(@Nullable Bundle bundle) {
        if (bundle == null) {
            return new AuthArgs(false, "", "");
        }
        return new AuthArgs(bundle.getBoolean(AUTOLOGIN), bundle.getString(LOGIN), bundle.getString(PASSWORD));
    }

    public boolean getAutoLogin() {
        return autoLogin;
    }

    @NonNull
    public String getLogin() {
        return login;
    }

    @NonNull
    public String getPassword() {
        return password;
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(AUTOLOGIN, autoLogin);
        bundle.putString(LOGIN, login);
        bundle.putString(PASSWORD, password);
        return bundle;
    }

    public static class Builder {
        private boolean autoLogin;
        private String login;
        private String password;

        @NonNull
        public Builder setAutoLogin(boolean autoLogin) {
            this.autoLogin = autoLogin;
            return this;
        }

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
        public AuthArgs build() {
            return new AuthArgs(autoLogin, login, password);
        }
    }
}
