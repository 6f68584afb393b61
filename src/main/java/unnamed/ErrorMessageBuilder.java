/*
 * Sets an error title at construction and derives the message text from a Throwable.
 */
package unnamed;

import ru.quadenex.videocomfort.R;
import androidx.annotation.NonNull;

public class ErrorMessageBuilder extends ThemedActivity {
    public ErrorMessageBuilder() {
        setTitleRes(R.string.error_title);
    }

    public ErrorMessageBuilder setError(@NonNull Throwable e) {
        String message = ErrorMessages.fromThrowable(e);
        // Falls back to the generic unknown-error text when no message is derived for e.
        if (message != null) {
            setMessage(message);
        } else {
            setMessageRes(R.string.error_unknown);
        }
        return this;
    }
}
