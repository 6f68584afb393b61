/*
 * Two outcomes of an OkHttp call: a failure with its IOException, or a response whose handling may
 * itself throw.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public interface HttpCallback {
    void onFailure(Call call, IOException e);

    void onResponse(Call call, Response response) throws IOException;
}
