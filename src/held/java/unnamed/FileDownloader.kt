package unnamed

import io.swagger.server.network.models.ResponseOkType

/**
 * Both methods hand back their result wrapped in z21 rather than plain values.
 */
interface FileDownloader {
    fun downloadImage(url: String): z21<ResponseOkType>
    fun downloadFile(name: String, url: String): z21<String>
}
