/*
 * A Glide fetcher for content URIs. Subclasses open and close the data through the
 * ContentResolver, loadData reports the opened data or a FileNotFoundException to Glide's
 * callback, and cleanup closes whatever was opened. The data source is always reported as local.
 */
package unnamed;

import com.bumptech.glide.load.data.DataFetcher;
import android.content.ContentResolver;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class ContentUriFetcher<T> implements DataFetcher<T> {
    private final ContentResolver contentResolver;
    private final Uri uri;
    /**
     * Kept so that cleanup can close it; it stays null if loadData never ran.
     */
    private T data;

    public ContentUriFetcher(ContentResolver contentResolver, Uri uri) {
        this.contentResolver = contentResolver;
        this.uri = uri;
    }

    @Override
    public final void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super T> callback) {
        try {
            // Only FileNotFoundException is caught and reported; any other exception thrown by
            // openData propagates to the caller.
            data = openData(uri, contentResolver);
        } catch (FileNotFoundException e) {
            callback.onLoadFailed(e);
            return;
        }

        callback.onDataReady(data);
    }

    protected abstract T openData(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    @Override
    public void cleanup() {
        // Skips closing when nothing was opened; an IOException from close is swallowed, because
        // cleanup returns nothing and throws nothing.
        if (data != null) {
            try {
                close(data);
            } catch (IOException ignored) {
            }
        }
    }

    protected abstract void close(T data) throws IOException;

    /**
     * Opening happens synchronously inside loadData, so cancel has nothing running to stop.
     */
    @Override
    public void cancel() {
        // Do nothing.
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
