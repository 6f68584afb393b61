/*
 * Adapts Apache Oltu's HttpClient interface to OkHttp, so that Oltu's token requests run over an
 * OkHttp client and each call passes through the Firebase Performance wrapper. execute copies the
 * Oltu request's URI, headers, method and body into an OkHttp request and runs it synchronously.
 * It then hands the body, content type, status code and headers to Oltu's response factory, which
 * builds the requested response class.
 */
package io.swagger.server.auth;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.oltu.oauth2.client.HttpClient;
import org.apache.oltu.oauth2.client.request.OAuthClientRequest;
import org.apache.oltu.oauth2.client.response.OAuthClientResponse;
import org.apache.oltu.oauth2.client.response.OAuthClientResponseFactory;
import org.apache.oltu.oauth2.common.exception.OAuthProblemException;
import org.apache.oltu.oauth2.common.exception.OAuthSystemException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OAuthOkHttpClient implements HttpClient {

    public OAuthOkHttpClient() {
        client = new OkHttpClient();
    }

    public OAuthOkHttpClient(OkHttpClient client) {
        this.client = client;
    }

    /**
     * Set by either constructor and reused for every execute call.
     */
    private OkHttpClient client;

    @Override
    public <T extends OAuthClientResponse> T execute(OAuthClientRequest request, Map<java.lang.String, java.lang.String> headers, java.lang.String requestMethod, Class<T> responseClass) throws OAuthSystemException, OAuthProblemException {

        // JSON is the default body type. A Content-Type header in the map replaces it and is not
        // added as a header itself, because OkHttp derives that header from the body's media type.
        MediaType mediaType = MediaType.parse("application/json");
        Request.Builder okRequestBuilder = new Request.Builder().url(request.getLocationUri());

        if (headers != null) {
            for (Map.Entry<String, String> headerEntry : headers.entrySet()) {
                if (headerEntry.getKey().equalsIgnoreCase("Content-Type")) {
                    mediaType = MediaType.parse(headerEntry.getValue());
                } else {
                    okRequestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
                }
            }
        }

        // A null body passes null, which OkHttp accepts for GET but rejects for methods such as
        // POST that require a body.
        okRequestBuilder.method(requestMethod, (request.getBody() != null ? RequestBody.create(mediaType, request.getBody()) : null));

        Response response;
        try {
            response = FirebasePerfOkHttpClient.execute(client.newCall(okRequestBuilder.build()));
            // This throws a NullPointerException if the response has no Content-Type, because
            // contentType() then returns null.
            return OAuthClientResponseFactory.createCustomResponse(
                    response.body().string(),
                    response.body().contentType().toString(),
                    response.code(),
                    response.headers().toMultimap(),
                    responseClass);
        } catch (IOException e) {
            // Only transport failures become OAuthSystemException here; OAuth error replies are
            // left to the response factory to detect.
            throw new OAuthSystemException(e);
        }
    }

    /**
     * Does nothing; the OkHttp client is not closed.
     */
    @Override
    public void shutdown() { }
}
