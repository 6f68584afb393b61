package unnamed;

import androidx.annotation.NonNull;

public class ErrorMessageBuilder extends ThemedActivity {
    public ErrorMessageBuilder() {
        setTitleRes(2131886257);
    }

    public ErrorMessageBuilder setError(@NonNull Throwable e) {
        String message = ErrorMessages.fromThrowable(e);
        // Falls back to a generic resource message when no text can be derived from the throwable.
        if (message != null) {
            setMessage(message);
        } else {
            setMessageRes(2131886893);
        }
        return this;
    }
}
