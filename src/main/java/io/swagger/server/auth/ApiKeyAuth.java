/*
 * Intercepts every OkHttp request and attaches an API key, either appended to the URL query or
 * added as a header, depending on the location string given at construction. The key is read on
 * each call, so setApiKey can change it between requests. Any location other than "query" or
 * "header" sends the request unchanged.
 */
package io.swagger.server.auth;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ApiKeyAuth implements Interceptor {
    private final String location;
    private final String paramName;

    /**
     * Null until setApiKey runs; string concatenation then turns a null key into the text "null".
     */
    private String apiKey;

    public ApiKeyAuth(String location, String paramName) {
        this.location = location;
        this.paramName = paramName;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getLocation() {
        return location;
    }

    public String getParamName() {
        return paramName;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        if ("query".equals(location)) {
            // getRawQuery() keeps escaped separators, and the query is set below as already
            // encoded, so existing parameters keep their meaning.
            String newQuery = request.url().uri().getRawQuery();
            // The name and key are joined as given, and encodedQuery below treats them as already
            // encoded, so they must be query-safe.
            String paramUrl = paramName + "=" + apiKey;
            // With no query, /a becomes /a?k=v; with one, /a?x=1 becomes /a?x=1&k=v.
            if (newQuery == null) {
                newQuery = paramUrl;
            } else {
                newQuery += "&" + paramUrl;
            }

            URI newUri;
            try {
                newUri = new URI(request.url().newBuilder()
                        .encodedQuery(newQuery)
                        .build()
                        .toString()
                );
            } catch (URISyntaxException e) {
                // Wrapped so the method throws only the IOException that Interceptor allows.
                throw new IOException(e);
            }

            request = request.newBuilder()
                    .url(newUri.toURL())
                    .build();
        } else if ("header".equals(location)) {
            // addHeader keeps any existing header of the same name instead of replacing it.
            request = request.newBuilder()
                    .addHeader(paramName, apiKey)
                    .build();
        }
        return chain.proceed(request);
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }
}
