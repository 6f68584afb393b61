package unnamed;

import androidx.annotation.NonNull;

import com.octo.android.robospice.request.SpiceRequest;
import com.octo.android.robospice.retry.DefaultRetryPolicy;
import com.octo.android.robospice.retry.RetryPolicy;

import java.io.IOException;
import java.util.List;

import io.swagger.server.ApiException;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * A request run by the app's robospice service (ServerService): subclasses do the work in
 * {@link #execute()} (or override {@link #loadDataFromNetwork()}), on the service's threads.
 */
public abstract class RequestTask<T> extends SpiceRequest<T> {

    /** Three retries, the first after a second, each wait twice the one before. */
    public static final RetryPolicy RETRY_POLICY = new DefaultRetryPolicy(3, 1000L, 2f);

    protected RequestTask(@NonNull Class<T> resultType) {
        super(resultType);
    }

    /**
     * The request's work, for subclasses that don't override {@link #loadDataFromNetwork()}.
     */
    public T execute() throws Exception {
        throw new UnsupportedOperationException(getClass().getName() + " overrides neither execute nor loadDataFromNetwork");
    }

    @Override
    public T loadDataFromNetwork() throws Exception {
        return execute();
    }

    /**
     * The group's users as the last user group request read them (UserGroupGetTask keeps them
     * here before its result is delivered); nothing reads them back.
     */
    protected static volatile List<?> cachedUsers;

    protected void cacheUsers(List<?> users) {
        cachedUsers = users;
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
