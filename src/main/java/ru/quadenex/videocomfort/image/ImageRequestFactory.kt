/*
 * Builds a Glide request for a camera screenshot. It picks a URL template from the camera's
 * screenshot settings by kind and packs the camera id, size, timestamp, CDN token, utoken and
 * template as query parameters of a placeholder HttpUrl. It then parses those parameters back from
 * the built request's URL into ScreenShotParams. Finally it fills the template's placeholders and
 * attaches the utoken as a Cookie header.
 */
package ru.quadenex.videocomfort.image

import io.swagger.server.network.models.CameraType
import java.math.BigDecimal
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.Request
import org.joda.time.DateTime
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

class ImageRequestFactory @Inject constructor() {

    fun buildTemplateRequest(cameraType: CameraType, timestamp: DateTime?, size: Size, kind: Kind): GlideUrl {
        val okHttpRequest = buildTemplateUrl(cameraType, size, timestamp, kind).toString().toRequest()
        val params: ScreenShotParams = parseScreenShotParams(okHttpRequest.url())
        // The result is null when there is no template. Each missing value is replaced with an
        // empty string. For example, with MEDIUM and a timestamp of 1500 ms, "{size}/{timestamp}"
        // becomes "medium/1.5".
        val url: String? = params.urlTemplate
            ?.replace("{size}", params.size ?: "")
            ?.replace("{timestamp}", params.timeStamp ?: "")
            ?.replace("{cdn_token}", params.cdnToken ?: "")
        // The header value is "utoken=" followed by the camera's utoken, sent as a cookie rather
        // than in the URL.
        val glideUrl = GlideUrl(url, LazyHeaders.Builder()
            .addHeader("Cookie", String.format("utoken=%s", params.uToken))
            .build()
        )
        return glideUrl
    }

    private fun String.toRequest() = Request.Builder()
        .url(this)
        .build()

    // The screenshot parameters travel as query parameters of a placeholder URL
    private fun buildTemplateUrl(camera: CameraType, size: Size, timestamp: DateTime?, kind: Kind): HttpUrl {
        val urlTemplate: String? = getUrlTemplate(camera, kind)
        val selTimeStamp: String? = try {
            // Converts milliseconds to seconds with a fractional part, so 1500 ms gives "1.5". A
            // null timestamp throws here, and the catch turns it into "last".
            BigDecimal.valueOf(timestamp!!.millis / 1000.0).toPlainString()
        } catch (e: Exception) {
            "last"
        }
        return HttpUrl.Builder()
            .scheme("http")
            .host("screenshotspecialurl.com")
            .addQueryParameter("camera_id", camera.uid)
            .addQueryParameter("size", size.size)
            .addQueryParameter("timestamp", selTimeStamp ?: "last")
            .addQueryParameter("cdn_token", camera.cdnToken)
            .addQueryParameter("utoken", camera.utoken)
            .addQueryParameter("url_template", urlTemplate)
            .build()
    }

    /**
     * Reads back each parameter written by buildTemplateUrl under the same query names. The names
     * must match on both sides.
     */
    private fun parseScreenShotParams(httpUrl: HttpUrl) = ScreenShotParams(
        cameraUid = httpUrl.queryParameter("camera_id"),
        size = httpUrl.queryParameter("size"),
        timeStamp = httpUrl.queryParameter("timestamp"),
        cdnToken = httpUrl.queryParameter("cdn_token"),
        uToken = httpUrl.queryParameter("utoken"),
        urlTemplate = httpUrl.queryParameter("url_template")
    )

    private fun getUrlTemplate(camera: CameraType, kind: Kind): String? {
        // Returns null when the camera has no screenshot settings, whatever the kind.
        return camera.screenshot?.let { screenshot ->
            when(kind) {
                Kind.TIMELINE -> screenshot.urlTemplate
                Kind.PRECISE -> screenshot.preciseUrlTemplate
                Kind.SMART -> screenshot.smartUrlTemplate
            }
        }
    }

    data class ScreenShotParams(
        val cameraUid: String?,
        val size: String?,
        val timeStamp: String?,
        val cdnToken: String?,
        val uToken: String?,
        val urlTemplate: String?
    )

    /**
     * The size string is the text substituted for "{size}" in the template.
     */
    enum class Size constructor(val size: String) {
        SMALL("small"),
        ORIGINAL("original"),
        MEDIUM("medium"),
        LARGE("large");

        companion object
    }

    enum class Kind {
        PRECISE,
        SMART,
        TIMELINE
    }

    companion object

}
