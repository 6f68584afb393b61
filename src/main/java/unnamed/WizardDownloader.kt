/*
 * Fetches the wizard device catalog from the current environment's server and, when it ranks above
 * the best local catalog, downloads its files and saves it. runCleanup returns an Observable whose
 * subscription runs this on the subscribing thread, then emits one Unit and completes. Exceptions
 * inside fetchWizard are caught, so a failure ends the same way.
 */
package unnamed

import android.content.Context
import androidx.annotation.WorkerThread
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import org.apache.commons.io.FileUtils
import org.apache.commons.io.IOUtils
import org.json.JSONObject
import ru.quadenex.videocomfort.App
import ru.quadenex.videocomfort.wizard.AssetSource
import ru.quadenex.videocomfort.wizard.DeviceCatalog
import ru.quadenex.videocomfort.wizard.WizardFileStorage
import ru.quadenex.videocomfort.wizard.WizardItem
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.net.URLConnection
import java.nio.charset.Charset
import javax.inject.Inject

class WizardDownloader @Inject constructor(
    private val context: Context
) : CacheCleanupService {

    /**
     * Скачать файл с [json]
     */
    private fun downloadFile(json: WizardItem) {
        // Only items with both a source URL in imageKey and a target file URI in imageUri are
        // downloaded; others are skipped.
        val imageKey = json.imageKey
        if (imageKey != null) {
            json.imageUri?.let { fileUriString ->
                val remote = URL(imageKey)
                val file = File(URI(fileUriString))
                FileUtils.copyURLToFile(remote, file)
            }
        }
    }

    /**
     * Скачать конфигурацию и файлы для wizard.
     */
    private fun fetchWizard(emitter: ObservableEmitter<Unit>) {
        var connection: URLConnection? = null
        try {
            // The environment's base URL may end in '/'; the path is joined with exactly one.
            connection = URL(
                "${App.inject.getNetworkClient().getCurrentEnvironment().baseUrl.trimEnd('/')}/v1/wizard/api.json"
            ).openConnection()
            // The body is kept as bytes because it is parsed here and later stored unchanged by
            // saveConfig.
            val data = IOUtils.toByteArray(connection.getInputStream())
            val json = if (data != null) {
                JSONObject(String(data, Charset.forName("UTF-8")))
            } else {
                throw RuntimeException("Empty data")
            }
            val newCatalog = DeviceCatalog(WizardFileStorage(context), json)
            val bundle = DeviceCatalog.load(AssetSource(context))
            val currentCatalog = try {
                val deviceCatalog =
                    DeviceCatalog.load(WizardFileStorage(context))
                // When the bundled asset catalog ranks at or above the stored one, the stored one
                // is reloaded and the bundle becomes the baseline.
                if (bundle >= deviceCatalog) {
                    deviceCatalog.reload()
                    bundle
                } else {
                    deviceCatalog
                }
            } catch (ignore: Throwable) {
                // If the stored catalog can't be loaded, the bundle is the baseline.
                bundle
            }

            // Files are fetched only for a catalog that ranks above the baseline.
            if (newCatalog > currentCatalog) {
                newCatalog.reload()
                try {
                    for (modeRange in newCatalog.modelRanges) {
                        for (boxInfo in modeRange.states) {
                            for (item in boxInfo.content) {
                                downloadFile(item)
                            }
                        }
                    }
                    for (box in newCatalog.boxes) {
                        downloadFile(box)
                    }
                    for (nb in newCatalog.networkInterfaces) {
                        downloadFile(nb)
                    }
                    // Saving comes last, so any failed download leaves the config unsaved and the
                    // catch reloads the catalog.
                    newCatalog.saveConfig(data)
                } catch (e: Exception) {
                    newCatalog.reload()
                }
            }
        } catch (ignore: Exception) {
        } finally {
            // This also covers a failed URL or open, where connection stays null.
            if (connection != null && connection is HttpURLConnection) {
                connection.disconnect()
            }
        }
        // Reached on success and failure alike, so subscribers learn only that the attempt ended.
        emitter.onNext(Unit)
        emitter.onComplete()
    }

    @WorkerThread
    private fun createWizardObservable(): Observable<Unit> = Observable.create { emitter ->
        fetchWizard(emitter)
    }

    override fun runCleanup(): Observable<Unit> {
        return createWizardObservable()
    }
}
