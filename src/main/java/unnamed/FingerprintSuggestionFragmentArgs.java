package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Arguments of the fingerprint offer after log-in (FingerprintSuggestionFragment): the login and
 * password just used, which the screen hands to the BiometricController to keep
 * (AuthDirections.login builds the bundle).
 */
public class FingerprintSuggestionFragmentArgs implements NavArgs {

    @NonNull
    private final String login;
    @NonNull
    private final String password;

    public FingerprintSuggestionFragmentArgs(@NonNull String login, @NonNull String password) {
        this.login = login;
        this.password = password;
    }

    /** Both keys are required: a bundle without one throws. */
    @NonNull
    public static FingerprintSuggestionFragmentArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(FingerprintSuggestionFragmentArgs.class.getClassLoader());
        String login = bundle.getString("login");
        String password = bundle.getString("password");
        if (login == null || password == null) {
            throw new IllegalArgumentException("Argument \"login\" and \"password\" are required");
        }
        return new FingerprintSuggestionFragmentArgs(login, password);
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
        Bundle result = new Bundle();
        result.putString("login", login);
        result.putString("password", password);
        return result;
    }
}
