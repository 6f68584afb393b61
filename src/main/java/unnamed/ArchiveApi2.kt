/*
 * Declares the contract for an archive service: an availability check, a session token lookup,
 * clip deletion, the baked file index and camera archive queries.
 */
package unnamed

import io.reactivex.Maybe
import io.reactivex.Single
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.UserBakedFilesIndexResponseType

interface ArchiveApi2 {
    fun isAvailable(): Boolean
    fun deleteClip(clipId: Int): Single<ResponseOkType>
    fun getSessionToken(): String?
    fun getBakedFilesIndex(): Single<UserBakedFilesIndexResponseType>
    /**
     * The result is a Maybe, so a request can complete without any response.
     */
    fun getCameraArchive(
        cameraUid: String,
        since: Double,
        till: Double,
        digest: Boolean,
        digestRatio: Double?,
    ): Maybe<ResponseOkType>
}
