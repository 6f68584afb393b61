/*
 * Provides an argument-free navigation action built only from the action id
 * action_to_webViewFragment.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class FragmentNavDirections {
    @NonNull
    public static NavDirections actionToFragment() {
        return new ActionOnlyNavDirections(R.id.action_to_webViewFragment);
    }
}
