package unnamed;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ru.quadenex.videocomfort.R;

/**
 * Where the welcome screen goes once the demo log-in succeeded. Written from its caller
 * (WelcomeFragment.onLoginSucceeded).
 */
public class WelcomeDirections {

    private WelcomeDirections() {
    }

    @NonNull
    public static NavDirections actionLoggedIn() {
        return new ActionOnlyNavDirections(R.id.action_welcome_logged_in);
    }
}
