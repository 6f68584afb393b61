package unnamed

import io.reactivex.Observable
import io.swagger.server.network.models.ResponseOkType

/**
 * Both methods hand back their result wrapped in an Observable rather than plain values.
 */
interface FileDownloader {
    fun downloadImage(url: String): Observable<ResponseOkType>
    fun downloadFile(name: String, url: String): Observable<String>
}
