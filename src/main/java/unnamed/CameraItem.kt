/*
 * Builds and compares list items for cameras. create derives the owner and viewer flags from the
 * camera's permission, the state from the cache's state context, and a timeline preview URL from
 * the request factory. equals and hashCode cover every field, so any change in the camera, URL,
 * state, status level, offline time or tariff flag makes two items unequal.
 */
package unnamed

import com.bumptech.glide.load.model.GlideUrl
import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.getOfflineSince
import ru.quadenex.videocomfort.image.ImageRequestFactory

class CameraItem(
        val camera: CameraType,
        val glideUrl: GlideUrl,
        val isUserOwner: Boolean,
        val isUserViewer: Boolean,
        val state: CameraType.State,
        val statusLevel: Int,
        val offlineSince: String?,
        val canManageCameraTariff: Boolean
) : DiffItem() {

    /**
     * The value is the same for every CameraItem because it comes from the class object's hash and
     * not from the instance.
     */
    override val itemType = this::class.java.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraItem) return false

        // camera and glideUrl are compared with their own equals, so item equality is only as fine
        // as theirs.
        if (camera != other.camera) return false
        if (glideUrl != other.glideUrl) return false
        if (isUserOwner != other.isUserOwner) return false
        if (isUserViewer != other.isUserViewer) return false
        if (state != other.state) return false
        if (statusLevel != other.statusLevel) return false
        if (offlineSince != other.offlineSince) return false
        if (canManageCameraTariff != other.canManageCameraTariff) return false

        return true
    }

    /**
     * Applies the 31-multiplier scheme to the same fields as equals, counting booleans as 1 or 0
     * and a null offlineSince as 0, so that equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = camera.hashCode()
        result = 31 * result + glideUrl.hashCode()
        result = 31 * result + (if (isUserOwner) 1 else 0)
        result = 31 * result + (if (isUserViewer) 1 else 0)
        result = 31 * result + state.hashCode()
        result = 31 * result + statusLevel.hashCode()
        result = 31 * result + (offlineSince?.hashCode() ?: 0)
        result = 31 * result + (if (canManageCameraTariff) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CameraItem(camera=$camera, glideUrl=$glideUrl, isUserOwner=$isUserOwner" +
                ", isUserViewer=$isUserViewer, state=$state" +
                ", statusLevel=$statusLevel, offlineSince=$offlineSince" +
                ", canManageCameraTariff=$canManageCameraTariff" +
                ")"
    }

    companion object {

        fun create(
                screenshotInteractor: CameraImageRequestFactory,
                previewSize: ImageRequestFactory.Size,
                cache: CameraCache,
                camera: CameraType,
                canManageCameraTariff: Boolean): CameraItem {
            val permission = camera.permission
            // Each flag tests the same permission against a single value, so at most one is true,
            // and any other permission leaves both false.
            val isUserOwner = permission == CameraType.Permission.OWNER
            val isUserViewer = permission == CameraType.Permission.VIEWER
            val cameraState = camera.getState(cache.stateContext)
            val glideUrl = screenshotInteractor.createForCamera(
                    camera, previewSize, ImageRequestFactory.Kind.TIMELINE, null)
            return CameraItem(camera, glideUrl, isUserOwner, isUserViewer, cameraState,
                    camera.statusLevel, camera.getOfflineSince(), canManageCameraTariff
            )
        }
    }

}
