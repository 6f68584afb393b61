/*
 * Declares the contract for listing, creating, downloading and deleting baked files of cameras.
 * Asynchronous work is returned as Rx types, and findDownloadInfo is a synchronous lookup that
 * yields null when there is no info.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Single
import io.swagger.server.network.models.BakedFileType
import ru.quadenex.videocomfort.screens.video.TimeRange

interface FileDownloadRepository {
    val isAvailable: Boolean

    fun createDownload(cameraUid: String, file: BakedFileType): Completable
    fun findDownloadInfo(file: BakedFileType): BakeDownloadInfo?
    fun createBake(cameraUid: String, range: TimeRange, digest: Boolean): Completable

    val bakedFiles: Single<List<BakedFileType>>
    fun deleteBakedFile(clipId: Int): Completable

    /**
     * The token is nullable, so a download may carry no token.
     */
    data class BakeDownloadInfo(val uri: String, val title: String, val token: String?)
}
