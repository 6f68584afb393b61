/*
 * Sends http(s) requests through ion's HTTP client and turns each raw response into a result for
 * the callback. The result records whether the data came from the network, the cache or a
 * conditional cache.
 */
package unnamed;

import android.text.TextUtils;

import com.koushikdutta.ion.ResponseServedFrom;

public class NetworkLoader extends BaseLoader {
    @Override
    public ChainableFuture<ServerConnection> load(final com.koushikdutta.ion.g ion, HttpLoadRequest req, final ResultCallback<com.koushikdutta.ion.r.a_2> callback) {
        // Any scheme beginning with "http" is handled, which covers both http and https; for any
        // other scheme null is returned and no request is made.
        if (!req.getUri().getScheme().startsWith("http"))
            return null;

        // The double cast through the raw ChainableFuture type changes the generic parameter of
        // the client's returned future.
        return (ChainableFuture<ServerConnection>) (ChainableFuture) ion.j().i(req, new ResponseCallback() {
            @Override
            public void onResponse(Exception e, LoaderResponse response) {

                ResponseServedFrom servedFrom = ResponseServedFrom.LOADED_FROM_NETWORK;
                HttpLoadRequest request = null;
                // The -1 and the nulls remain when no response arrived, and they are passed on
                // together with the exception.
                long contentLength = -1;
                ResponseInfo headers = null;
                if (response != null) {
                    request = response.getRequest();
                    headers = new ResponseInfo(response.code(), response.message(), response.headers());
                    contentLength = HeaderUtils.contentLength(headers.getHeaders());
                    // The X-Served-From header overrides the network default only for the exact
                    // values "cache" and "conditional-cache"; an absent or other value keeps
                    // LOADED_FROM_NETWORK.
                    String xServedFrom = response.headers().get("X-Served-From");
                    if (TextUtils.equals(xServedFrom, "cache"))
                        servedFrom = ResponseServedFrom.LOADED_FROM_CACHE;
                    else if (TextUtils.equals(xServedFrom, "conditional-cache"))
                        servedFrom = ResponseServedFrom.LOADED_FROM_CONDITIONAL_CACHE;
                }
                callback.onCompleted(e, new com.koushikdutta.ion.r.a_2(response, contentLength, servedFrom, headers, request));
            }
        });
    }
}
