/*
 * Builds Glide image requests for camera screenshots. A request by uid first looks the camera up
 * in the repository and then takes the same path as a request for a camera object. That path hands
 * the camera, the optional timestamp, the size and the kind to the image request factory's
 * template builder.
 */
package unnamed

import com.bumptech.glide.load.model.GlideUrl
import io.swagger.server.network.models.CameraType
import javax.inject.Inject
import org.joda.time.DateTime
import ru.quadenex.videocomfort.image.ImageRequestFactory

class CameraScreenshotProvider @Inject constructor(
        private val cameraInteractor: CameraRepository,
        private val imageRequestFactory: ImageRequestFactory
) : CameraImageRequestFactory {

    /**
     * When getCamera returns null, a plain Throwable naming the uid is thrown rather than a typed
     * exception, so callers must catch Throwable.
     */
    override fun createForCameraUid(cameraUid: String,
                                    size: ImageRequestFactory.Size,
                                    kind: ImageRequestFactory.Kind,
                                    screenshotTimestamp: DateTime?): GlideUrl = cameraInteractor
            .getCamera(cameraUid)
            ?.let { camera -> createForCamera(camera, size, kind, screenshotTimestamp) }
            ?: throw Throwable("Camera by uid: $cameraUid not contain in cache!")

    /**
     * The factory takes the timestamp before size and kind, unlike this method's parameter order.
     */
    override fun createForCamera(cameraType: CameraType,
                                 size: ImageRequestFactory.Size,
                                 kind: ImageRequestFactory.Kind,
                                 screenshotTimestamp: DateTime?) = imageRequestFactory.buildTemplateRequest(
            cameraType,
            screenshotTimestamp,
            size,
            kind
    )

}
