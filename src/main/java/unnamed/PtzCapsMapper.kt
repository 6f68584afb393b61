package unnamed

import io.swagger.server.network.models.CapsType
import ru.quadenex.videocomfort.screens.video.ptz.PtzCaps

/**
 * Builds PtzCaps, passing ptzCaps only when caps is non-null and its ptz flag is true, and null
 * otherwise.
 */
object PtzCapsMapper {
    @JvmStatic
    fun create(caps: CapsType?): PtzCaps {
        return PtzCaps(if (caps != null && caps.ptz) caps.ptzCaps else null)
    }
}
