package unnamed;

import androidx.annotation.NonNull;

import com.octo.android.robospice.request.SpiceRequest;
import com.octo.android.robospice.retry.DefaultRetryPolicy;
import com.octo.android.robospice.retry.RetryPolicy;

/**
 * A request run by the app's robospice service (ServerService): subclasses do the work in
 * {@link #execute()}, on the service's threads.
 */
public abstract class RequestTask<T> extends SpiceRequest<T> {

    /** Three retries, the first after a second, each wait twice the one before. */
    public static final RetryPolicy RETRY_POLICY = new DefaultRetryPolicy(3, 1000L, 2f);

    protected RequestTask(@NonNull Class<T> resultType) {
        super(resultType);
    }

    public abstract T execute() throws Exception;

    @Override
    public final T loadDataFromNetwork() throws Exception {
        return execute();
    }
}
