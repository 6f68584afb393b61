package unnamed;

import androidx.annotation.NonNull;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

/**
 * The outcome of a RequestTask, on the main thread: its result, or the failure.
 */
public abstract class RequestCallback<T> implements RequestListener<T> {

    /** Names the request in logs. */
    @NonNull
    private final String tag;

    protected RequestCallback() {
        this("RequestCallback");
    }

    protected RequestCallback(@NonNull String tag) {
        this.tag = tag;
    }

    @NonNull
    public String getTag() {
        return tag;
    }

    public abstract void onSuccess(@NonNull T result);

    public abstract void onFailure(@NonNull SpiceException exception);

    @Override
    public final void onRequestSuccess(T result) {
        onSuccess(result);
    }

    @Override
    public final void onRequestFailure(SpiceException exception) {
        onFailure(exception);
    }
}
