/*
 * Builds the navigation actions that leave the log-in screen: each pairs an action id from the
 * navigation graph with the argument Bundle its destination reads.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ru.quadenex.videocomfort.R;

/**
 * Where the log-in screen (AuthFragment) goes:
 * login(login, password) to the fingerprint offer (FingerprintSuggestionFragmentArgs),
 * actionWithoutBiometric() into the app, openWeb(url) to the web page screen (WebFragmentArgs
 * "url").
 */
public class AuthDirections {

    private AuthDirections() {
    }

    @NonNull
    public static NavDirections login(@NonNull String login, @NonNull String password) {
        // The arguments come from FingerprintSuggestionFragmentArgs.toBundle, so this class never
        // names their keys.
        return new Directions(R.id.action_auth_to_fingerprint_suggestion,
                new FingerprintSuggestionFragmentArgs(login, password).toBundle());
    }

    @NonNull
    public static NavDirections actionWithoutBiometric() {
        return new ActionOnlyNavDirections(R.id.action_auth_without_biometric);
    }

    @NonNull
    public static NavDirections openWeb(@NonNull String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        return new Directions(R.id.action_auth_to_web, args);
    }

    static final class Directions implements NavDirections {
        private final int actionId;
        private final Bundle arguments;

        /**
         * The bundle is kept as given, not copied, so later changes to it show in getArguments.
         */
        Directions(int actionId, @NonNull Bundle arguments) {
            this.actionId = actionId;
            this.arguments = arguments;
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            return arguments;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Directions)) return false;
            Directions that = (Directions) o;
            // Bundle compares by identity, so two Directions are equal when their action ids match
            // and their arguments print the same text.
            return actionId == that.actionId && arguments.toString().equals(that.arguments.toString());
        }

        @Override
        public int hashCode() {
            // Only the action id is hashed, which stays consistent with equals: equal directions
            // always share an action id.
            return actionId;
        }

        @Override
        public String toString() {
            return "Directions(actionId=" + actionId + ")";
        }
    }
}
