/*
 * Request task that deletes one user bookmark by id through UsercamerasApi, running the call
 * synchronously and yielding no result.
 */
package unnamed;

import androidx.annotation.NonNull;

import io.swagger.server.api.UsercamerasApi;

public class DeleteBookmarksTask extends RequestTask<Void> {
    private final UsercamerasApi api;

    private final String bookmarkId;

    public DeleteBookmarksTask(@NonNull UsercamerasApi api, String bookmarkId) {
        super(Void.class);
        this.api = api;
        this.bookmarkId = bookmarkId;
    }

    @Override
    public Void execute() throws Exception {
        // The call blocks the calling thread and its response is discarded. The null return stands
        // for the Void result.
        api.userBookmarksDelete(bookmarkId).execute();
        return null;
    }
}
