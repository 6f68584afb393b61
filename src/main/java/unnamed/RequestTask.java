package unnamed;

import androidx.annotation.NonNull;

import com.octo.android.robospice.request.SpiceRequest;
import com.octo.android.robospice.retry.DefaultRetryPolicy;
import com.octo.android.robospice.retry.RetryPolicy;

import java.io.IOException;

import io.swagger.server.ApiException;
import okhttp3.ResponseBody;
import retrofit2.Response;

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

    /**
     * Throws when the response is no success, with the server's code and body kept in an
     * {@link ApiException} cause (loaders that hold a retrofit Response call this).
     */
    protected void checkResponse(@NonNull Response<?> response) throws IOException {
        if (response.isSuccessful()) return;
        String body = null;
        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
            body = errorBody.string();
        }
        throw new IOException("HTTP " + response.code(),
                new ApiException(response.code(), response.headers().toMultimap(), body));
    }
}
