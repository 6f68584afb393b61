/*
 * Returns the Lifecycle of the given registry owner, marked non-null for callers.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistryOwner;

public final class LifecycleHelper {
    @NonNull
    public static Lifecycle lifecycleOf(LifecycleRegistryOwner owner) {
        return owner.getLifecycle();
    }

}
