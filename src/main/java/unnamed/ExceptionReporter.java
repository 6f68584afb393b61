/*
 * Reports an exception; both the message and the throwable may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface ExceptionReporter {
    void reportException(@Nullable String message, @Nullable Throwable throwable);
}
