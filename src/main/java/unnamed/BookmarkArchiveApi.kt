/*
 * Sends a bookmark update to the server through the generated camera API repository.
 */
package unnamed

import io.reactivex.Single
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.body.UserBookmarksUpdateParamsType
import io.swagger.server.network.repository.UserCamerasApiRepository
import javax.inject.Inject

/**
 * The ArchiveApi BookmarkRepositoryImpl updates bookmarks through: PUT
 * v1/user/cameras/bookmarks/{uuid}.json with begin, end and name.
 */
class BookmarkArchiveApi @Inject constructor(
    private val userCamerasApiRepository: UserCamerasApiRepository
) : ArchiveApi {
    /**
     * begin, end and name pass straight into the params body, nulls included; the returned Single
     * is the repository's own, with no mapping added.
     */
    override fun requestArchive(uuid: String, begin: Double?, end: Double?, name: String?): Single<ResponseOkType> =
        userCamerasApiRepository.userBookmarksUpdate(uuid, UserBookmarksUpdateParamsType(begin, end, name))
}
