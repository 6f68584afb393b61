/*
 * Declares one archive request that returns a Single; begin, end and name may be null.
 */
package unnamed

import io.reactivex.Single
import io.swagger.server.network.models.ResponseOkType

interface ArchiveApi {

    fun requestArchive(uuid: String, begin: Double?, end: Double?, name: String?): Single<ResponseOkType>
}
