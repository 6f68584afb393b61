package unnamed;

import android.net.Uri;

import com.koushikdutta.async.http.Headers;

/**
 * Has one abstract method, so it can be supplied as a lambda or method reference.
 */
public interface HttpRequestFactory {
    /**
     * Creates an http request for the given uri and method.
     * @param uri The target of the request.
     * @param method The method, such as "GET" or "POST"
     * @param httpHeaders The headers for the request.
     * @return The request
     */
    OutgoingHttpRequest createRequest(Uri uri, String method, Headers httpHeaders);
}
