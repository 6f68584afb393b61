/*
 * Implements FileDownloadRepository over ArchiveApi2. Bake and download requests both go through
 * createClip2, which requests a camera archive for a span given in seconds and discards the reply,
 * so callers see only completion or error. findDownloadInfo builds a download URL by filling the
 * placeholders in the session token pattern with values from the file and its camera.
 */
package unnamed

import io.swagger.server.network.models.BakedFileType
import java.text.MessageFormat
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import ru.quadenex.videocomfort.BuildConfig
import ru.quadenex.videocomfort.screens.video.TimeRange

class ClipRepositoryImpl @Inject constructor(
    private val userCamerasRepository: ArchiveApi2,
    private val cameraRepository: CameraRepository3
) : FileDownloadRepository {
    override val isAvailable: Boolean
        get() = userCamerasRepository.isAvailable()

    override fun createBake(cameraUid: String, range: TimeRange, digest: Boolean): Completable {
        val since = DateTimeUtils.toSeconds(range.sinceDT)
        val till = DateTimeUtils.toSeconds(range.tillDT)
        // The digest ratio reaches the request only when digest is true, because createClip2
        // replaces it with null otherwise.
        return createClip2(cameraUid, since, till, digest, .0167)
    }

    private fun createClip2(
        cameraUid: String, since: Double,
        till: Double, digest: Boolean, digestRatio: Double?
    ): Completable {
        // ignoreElement keeps only the success or failure of the archive request.
        return userCamerasRepository
            .getCameraArchive(cameraUid, since, till, digest, if (digest) digestRatio else null)
            .ignoreElement()
    }

    override fun createDownload(cameraUid: String, file: BakedFileType): Completable {
        return createClip2(cameraUid, file.since, file.till, file.digest, file.digestRatio)
    }

    override val bakedFiles: Single<List<BakedFileType>>
        get() = userCamerasRepository.getBakedFilesIndex().map<List<BakedFileType>> {
            it.bakedFiles
        }

    override fun deleteBakedFile(clipId: Int): Completable {
        return userCamerasRepository.deleteClip(clipId).ignoreElement()
    }

    val bakerUrl: String?
        get() {
            return userCamerasRepository.getSessionToken()
        }

    override fun findDownloadInfo(file: BakedFileType): FileDownloadRepository.BakeDownloadInfo? {
        // Returns null when there is no pattern, no camera UID, no known camera or no baker host.
        // Any exception while building the URL is printed and also yields null.
        val pattern = bakerUrl ?: return null
        if (file.cameraUid == null) return null
        val camera = cameraRepository.getCameraOrNull(file.cameraUid)

        if (camera?.dataCenter?.baker == null) return null
        try {
            // Builds other than release download over plain http
            val baker = if (BuildConfig.BUILD_TYPE != "release") camera.dataCenter?.baker?.replace(
                "https",
                "http"
            ) else camera.dataCenter?.baker
            // Named placeholders become MessageFormat indexes matching the argument order. For
            // example, "{url}/{filename}" becomes "{3}/{2}", which gives the baker host, a slash,
            // and file.filename.
            val url = MessageFormat.format(
                pattern.replace("{cdn_token}", "{0}")
                    .replace("{download_filename}", "{1}")
                    .replace("{filename}", "{2}")
                    .replace("{url}", "{3}"),
                camera.cdnToken, file.downloadFilename, file.filename, baker
            )
            val filename = file.downloadFilename + ".mp4"
            // The cookie is null when the camera has no utoken.
            val cookie = camera.utoken?.let { String.format("utoken=%s", it) }
            return FileDownloadRepository.BakeDownloadInfo(url, filename, cookie)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    companion object
}
