/*
 * Listener told when a ReactiveViewModel starts and when it stops.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface LifecycleCallbacks {
    void onStart(@NonNull ReactiveViewModel reactiveViewModel);
    void onStop(@NonNull ReactiveViewModel reactiveViewModel);
}
