package unnamed

import io.swagger.server.network.models.body.UserCamerasMotionTriggersParamsType
import javax.inject.Inject

/** Motion trigger values sent when a save names no regions (CameraSensorSettingsRepository). */
class CachedSensors @Inject constructor() {
    val motionDefaults = UserCamerasMotionTriggersParamsType()
}
