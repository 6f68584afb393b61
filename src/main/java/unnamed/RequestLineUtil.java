/*
 * Builds an HTTP/1.1 request line, such as "GET /a?b=1 HTTP/1.1", from an OkHttp Request.
 */
package unnamed;

import java.net.Proxy;

import okhttp3.HttpUrl;
import okhttp3.Request;

public final class RequestLineUtil {
    public static String requestLine(Request request, Proxy.Type proxyType) {
        StringBuilder result = new StringBuilder();
        result.append(request.method());
        result.append(' ');
        if (useAbsoluteForm(request, proxyType)) {
            result.append(request.url());
        } else {
            result.append(requestPath(request.url()));
        }
        result.append(" HTTP/1.1");
        return result.toString();
    }

    public static String requestPath(HttpUrl url) {
        String path = url.encodedPath();
        String query = url.encodedQuery();
        // The '?' is added only when a query exists; otherwise the result is just the encoded
        // path.
        return query != null ? (path + '?' + query) : path;
    }

    private static boolean useAbsoluteForm(Request request, Proxy.Type proxyType) {
        // The full URL is used only for plain HTTP requests sent through an HTTP proxy. HTTPS and
        // direct requests get the path-plus-query form.
        return !request.isHttps() && proxyType == Proxy.Type.HTTP;
    }
}
