/*
 * Loads an ImageUrl as an InputStream over OkHttp. loadData passes the URL string and each header
 * pair to a Request.Builder, then enqueues the call through FirebasePerfOkHttpClient with this
 * object as callback. Depending on response.k(), onResponse hands either the body stream or an
 * HttpException to the stored DataCallback. cleanup closes the stream and body afterwards, and
 * cancel stops the call in flight.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches an {@link InputStream} using the okhttp library.
 */
public class OkHttpStreamFetcher implements ResourceFetcher<InputStream>, HttpCallback {
    private final Call.Factory callFactory;
    private final ImageUrl url;

    private InputStream stream;
    private HttpResponseBody responseBody;
    private ResourceFetcher.DataCallback<? super InputStream> callback;
    /**
     * volatile because cancel may run on a different thread from the one that assigned the call in
     * loadData.
     */
    private volatile Call call;

    public OkHttpStreamFetcher(Call.Factory client, ImageUrl url) {
        this.callFactory = client;
        this.url = url;
    }

    @Override
    public void cancel() {
        // Read once into a local so the null check and cancel act on the same call; before
        // loadData it is null and cancel does nothing.
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }

    @Override
    public void loadData(@NonNull Priority priority,
                         @NonNull final ResourceFetcher.DataCallback<? super InputStream> callback) {
        Request.Builder requestBuilder = new Request.Builder().j(url.toStringUrl());
        for (Map.Entry<String, String> headerEntry : url.getHeaders().entrySet()) {
            String key = headerEntry.getKey();
            requestBuilder.a(key, headerEntry.getValue());
        }
        Request request = requestBuilder.build();
        // Stored before enqueue so that either callback can find it when the call finishes.
        this.callback = callback;

        call = callFactory.newCall(request);
        FirebasePerfOkHttpClient.enqueue(call, this);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        // Kept in a field even on failure so cleanup can close it.
        responseBody = response.body();
        if (response.k()) {
            long contentLength = ContentLengths.of(responseBody).length();
            stream = InputStreams.obtain(responseBody.byteStream(), contentLength);
            callback.onDataReady(stream);
        } else {
            callback.onLoadFailed(new HttpException(response.message(), response.code()));
        }
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        callback.onLoadFailed(e);
    }

    @Override
    public void cleanup() {
        try {
            // The stream is closed before the body it reads from; a close failure is ignored so
            // the body still gets closed.
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // Ignored
        }
        if (responseBody != null) {
            responseBody.close();
        }
        callback = null;
    }

    @Override
    @NonNull
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    @NonNull
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }
}
