/*
 * Sends a bookmark's identifier, begin and end times and description through
 * ArchiveApi.requestArchive. When that request succeeds, it emits the same bookmark back to the
 * caller.
 */
package unnamed

import io.reactivex.Single
import javax.inject.Inject

import ru.quadenex.videocomfort.model.BookmarkItem

class BookmarkRepositoryImpl @Inject constructor(
    private val cameraRepository: CameraRepository3,
    private val repository: ArchiveApi
) : BookmarkUpdater {

    /**
     * Обновление метки в архиве
     *
     * @see ArchiveApi.requestArchive
     * @param bookmark объект, содержащий информацию
     */
    override fun updateBookmark(bookmark: BookmarkItem): Single<BookmarkItem> {
        // If uuid is null, the id's string form is used instead, so an id of 42 is sent as "42".
        val uuid = bookmark.uuid ?: bookmark.id.toString()
        // The request's result value is dropped and the input bookmark is emitted instead; an
        // error from the request passes on through the Single.
        return repository.requestArchive(uuid, bookmark.begin, bookmark.end, bookmark.descriptionText)
            .map { bookmark }
    }
}
