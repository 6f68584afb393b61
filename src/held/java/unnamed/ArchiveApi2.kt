package unnamed

import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.UserBakedFilesIndexResponseType

interface ArchiveApi2 {
    fun isAvailable(): Boolean
    fun deleteClip(clipId: Int): kp1<ResponseOkType>
    fun getSessionToken(): String?
    fun getBakedFilesIndex(): kp1<UserBakedFilesIndexResponseType>
    /**
     * since and till bound the archive window; digestRatio is nullable, unlike digest, so callers
     * may omit it.
     */
    fun getCameraArchive(
        cameraUid: String,
        since: Double,
        till: Double,
        digest: Boolean,
        digestRatio: Double?,
    ): hx0<ResponseOkType>
}
