package unnamed

import io.reactivex.Single
import ru.quadenex.videocomfort.model.BookmarkItem

/**
 * Saves a bookmark's range and name on the server (written from its callers: the tree names it
 * `ApiModule2` in BookmarkRenameViewModel and its Dagger factory; BookmarkRepositoryImpl implements it).
 */
interface BookmarkUpdater {
    fun updateBookmark(bookmark: BookmarkItem): Single<BookmarkItem>
}
