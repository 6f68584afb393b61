/*
 * Builds Glide URLs for camera images from either a camera object or only its uid, with a chosen
 * size and kind and an optional screenshot time.
 */
package unnamed

import com.bumptech.glide.load.model.GlideUrl
import io.swagger.server.network.models.CameraType

import org.joda.time.DateTime

import ru.quadenex.videocomfort.image.ImageRequestFactory

interface CameraImageRequestFactory {
    fun createForCamera(
        cameraType: CameraType,
        size: ImageRequestFactory.Size,
        kind: ImageRequestFactory.Kind,
        screenshotTimestamp: DateTime?
    ): GlideUrl

    fun createForCameraUid(
        cameraUid: String,
        size: ImageRequestFactory.Size,
        kind: ImageRequestFactory.Kind,
        screenshotTimestamp: DateTime?
    ): GlideUrl
}
