package unnamed

import io.reactivex.Single
import ru.quadenex.videocomfort.model.BookmarkItem

/**
 * Saves a bookmark's range and name on the server (BookmarkRenameViewModel calls it;
 * BookmarkRepositoryImpl implements it).
 */
interface BookmarkUpdater {
    fun updateBookmark(bookmark: BookmarkItem): Single<BookmarkItem>
}
