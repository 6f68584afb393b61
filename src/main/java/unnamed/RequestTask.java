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
 * Base of the app's robospice requests (run by ServerService through a SpiceManager). Written from
 * its callers: subclasses pass their result class and do the blocking server call in
 * {@link #loadDataFromNetwork()}; loaders that hold a retrofit {@link Response} check it with
 * {@link #checkResponse(Response)}; ServerSyncScheduler sets {@link #RETRY_POLICY}.
 * <p>
 * Server errors (4xx/5xx) are already turned into VcApiException by NetworkErrorInterceptor (and
 * published, so a 401 reaches MainActivity); robospice wraps what loadDataFromNetwork throws into
 * the SpiceException its listeners get.
 */
public abstract class RequestTask<RESULT> extends SpiceRequest<RESULT> {

    /**
     * One try, no retry: a failed request is reported at once (the keep-alive simply runs again on
     * its next tick).
     */
    public static final RetryPolicy RETRY_POLICY = new DefaultRetryPolicy(0, 0, 1);

    public RequestTask(@NonNull Class<RESULT> resultClass) {
        super(resultClass);
    }

    /**
     * Throws when the response is no success, with the server's code and body kept in an
     * {@link ApiException} cause.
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
