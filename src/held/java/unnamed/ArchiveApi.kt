package unnamed

import io.swagger.server.model.ResponseOk

interface ArchiveApi {

    /**
     * Only uuid is required; begin, end and name may be null.
     */
    fun requestArchive(uuid: String, begin: Double?, end: Double?, name: String?): kp1<ResponseOk>
}
